// Stand-in for androidx.core's Preconditions (R8-renamed Y0.e_2): g is checkState.
package Y0;

public final class e_2 {
    private e_2() {}

    public static void g(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
