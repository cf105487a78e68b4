// Stand-in for androidx.credentials.playservices.controllers.CredentialProviderController: the (R8-named)
// static lambda that hands a provider response to the request on the given executor.
package androidx.credentials.playservices.controllers;

import app.credentials.CredentialRequest;
import java.util.concurrent.Executor;

public class CredentialProviderController {
    @SuppressWarnings("unchecked")
    public static void $r8$lambda$79ayB0QihD1PtURqqgQNUCNY1mI(
            Executor executor, CredentialRequest<?> request, Object response) {
        executor.execute(() -> ((CredentialRequest<Object>) request).onResult(response));
    }
}
