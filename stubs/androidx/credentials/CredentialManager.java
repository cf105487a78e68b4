// Stand-in for androidx.credentials' CredentialManager, a sign-in service that can't be had here.
// It asks the credential providers of the device; this machine has none unless one is installed
// with setProvider, so a request ends as the real service ends without an account: with the
// no-credential exception. Results are delivered on the given executor.
package androidx.credentials;

import android.app.Activity;
import android.content.Context;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public final class CredentialManager {
    /** A credential provider of the device: answers a request or throws its error. */
    public interface Provider {
        d1.y_2 getCredential(GetCredentialRequest request) throws e1.o_2;
    }

    private static Provider provider;

    private CredentialManager() {
    }

    public static CredentialManager create(Context context) {
        return new CredentialManager();
    }

    public static void setProvider(Provider installed) {
        provider = installed;
    }

    public void getCredentialAsync(Activity activity, GetCredentialRequest request, CancellationSignal cancellationSignal,
                                   Executor executor, d1.m_2<d1.y_2, e1.o_2> callback) {
        Provider current = provider;
        executor.execute(() -> {
            if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                callback.f(new e1.m_2("Permintaan dibatalkan"));
                return;
            }
            if (current == null) {
                callback.f(new e1.t_2("No credentials available"));
                return;
            }
            d1.y_2 response;
            try {
                response = current.getCredential(request);
            } catch (e1.o_2 error) {
                callback.f(error);
                return;
            }
            callback.onResult(response);
        });
    }
}
