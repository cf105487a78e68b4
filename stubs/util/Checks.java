// Stand-in for the media player's precondition helper (renamed util.Checks).
package util;

public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
