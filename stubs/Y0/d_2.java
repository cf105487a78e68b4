// Stand-in for androidx.core's Supplier (R8-renamed Y0.d_2).
package Y0;

public interface d_2 {
    Object get();
}
