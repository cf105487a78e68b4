// Stand-in for an obfuscated Play services interface (f6.j_2): a listener notifier.
package f6;

public interface j_2 {
    void f(Object listener);
}
