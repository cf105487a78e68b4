// Stand-in for an obfuscated media-player class (P2.p_2): an audio event posted to the dispatcher's handler.
// The dispatcher's listener is outside this project, so running the event delivers it nowhere.
package P2;

public class p_2 implements Runnable {
    public final r_2 a;
    public final Exception b;
    public final int c;

    public p_2(r_2 dispatcher, Exception error, int kind) {
        this.a = dispatcher;
        this.b = error;
        this.c = kind;
    }

    @Override
    public void run() {}
}
