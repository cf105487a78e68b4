// Stand-in for the Google ID library's parsing exception (a credential's data could not be read).
package V6;

public final class e_2 extends Exception {
    public e_2(Throwable cause) {
        super(cause);
    }
}
