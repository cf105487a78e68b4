// Stand-in for androidx.credentials' GetCredentialCancellationException (the user closed the sign-in sheet).
package e1;

public final class m_2 extends o_2 {
    public m_2(String message) {
        super(message);
    }
}
