// Stand-in for androidx.credentials' play-services sign-in-intent controller: only the
// R8-synthesised static lambda that app.ralvezo.worker.TaskDispatcher id 4 calls.
package androidx.credentials.playservices.controllers.identityauth.getsigninintent;

public class CredentialProviderGetSignInIntentController {
    public static void $r8$lambda$jARvyOoIjsftj6YUKJyjuXIVkpY(CredentialProviderGetSignInIntentController controller) {
    }
}
