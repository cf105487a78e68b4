// Stand-in for androidx.credentials' GetCredentialProviderConfigurationException (no credential provider set up).
package e1;

public final class q_2 extends o_2 {
    public q_2(String message) {
        super(message);
    }
}
