// Stand-in for a Preconditions helper (renamed support.Checks).
package support;

public final class Checks {
    public static void checkState(boolean state) {
        if (!state) throw new IllegalStateException();
    }
}
