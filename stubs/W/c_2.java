// Stand-in for an obfuscated Guava-style interface (W.c_2): a future callback.
package W;

public interface c_2 {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
