// Stand-in for androidx.credentials' GetCredentialException, the base of the errors a credential request ends with.
package e1;

public class o_2 extends Exception {
    public o_2(String message) {
        super(message);
    }
}
