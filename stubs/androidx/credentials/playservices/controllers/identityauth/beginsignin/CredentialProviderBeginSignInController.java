// Stand-in for androidx.credentials' play-services begin-sign-in controller: only the R8-synthesised
// static lambda that app.ralvezo.worker.TaskDispatcher id 2 calls.
package androidx.credentials.playservices.controllers.identityauth.beginsignin;

public class CredentialProviderBeginSignInController {
    public static void $r8$lambda$XT5K_AZvAW1ghUnM_MzUj7fBAsk(CredentialProviderBeginSignInController controller) {
    }
}
