// Stand-in for androidx.credentials' GetCredentialUnsupportedException (credentials unsupported on the device).
package e1;

public final class s_2 extends o_2 {
    public s_2(String message) {
        super(message);
    }
}
