// Stand-in for androidx.core's Consumer (R8-renamed Y0.a_2).
package Y0;

public interface a_2 {
    void accept(Object data);
}
