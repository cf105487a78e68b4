// Stand-in for androidx.credentials' play-services create-password controller: only the
// R8-synthesised static lambda that app.ralvezo.worker.TaskDispatcher id 3 calls.
package androidx.credentials.playservices.controllers.identityauth.createpassword;

public class CredentialProviderCreatePasswordController {
    public static void $r8$lambda$vcaMDUUzv8I9b2oK0q8enPFn_gQ(CredentialProviderCreatePasswordController controller) {
    }
}
