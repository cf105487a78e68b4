// Stand-in for androidx.credentials' GetCredentialResponse: field a is the credential returned.
package d1;

public final class y_2 {
    public final Object a;

    public y_2(Object credential) {
        this.a = credential;
    }
}
