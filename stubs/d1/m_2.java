// Stand-in for androidx.credentials' CredentialManagerCallback: onResult on success, f on error.
package d1;

public interface m_2<R, E> {
    void onResult(R result);

    void f(E error);
}
