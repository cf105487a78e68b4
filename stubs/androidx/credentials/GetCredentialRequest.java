// Stand-in for androidx.credentials' GetCredentialRequest: the credential options asked for.
package androidx.credentials;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GetCredentialRequest {
    private final List<Object> credentialOptions;

    GetCredentialRequest(List<Object> credentialOptions) {
        this.credentialOptions = Collections.unmodifiableList(credentialOptions);
    }

    public List<Object> getCredentialOptions() {
        return credentialOptions;
    }

    public static final class Builder {
        private final List<Object> options = new ArrayList<>();

        public Builder addCredentialOption(Object option) {
            options.add(option);
            return this;
        }

        /**
         * An empty option list is accepted here, whereas androidx.credentials rejects it with
         * IllegalArgumentException.
         */
        public GetCredentialRequest build() {
            return new GetCredentialRequest(new ArrayList<>(options));
        }
    }
}
