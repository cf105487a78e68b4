// Stand-in for androidx.credentials' NoCredentialException (no account or credential on the device).
package e1;

public final class t_2 extends o_2 {
    public t_2(String message) {
        super(message);
    }
}
