// Stand-in for the Google ID library's sign-in option (GetGoogleIdOption): the server client id
// and nonce that a credential request asks a Google ID token for.
package V6;

public final class b_2 {
    public final String serverClientId;
    public final String nonce;

    public b_2(String serverClientId, String nonce) {
        this.serverClientId = serverClientId;
        this.nonce = nonce;
    }
}
