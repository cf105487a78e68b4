// Stand-in for the Google ID library's Google ID token credential, built from the data a
// credential response carries.
package V6;

import android.net.Uri;

public final class d_2 {
    private final String id;
    private final String idToken;

    public d_2(String id, String idToken, String displayName, String familyName, String givenName,
               Uri profilePictureUri, String phoneNumber) {
        this.id = id;
        this.idToken = idToken;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }
}
