// Stand-in for androidx.credentials' play-services digital-credential controller: only the
// R8-synthesised static lambda that app.ralvezo.worker.TaskDispatcher id 5 calls.
package androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential;

public class CreateDigitalCredentialController {
    public static void $r8$lambda$vkKC_qUqVF9_wOBsyy__S1A6Hoo(CreateDigitalCredentialController controller) {
    }
}
