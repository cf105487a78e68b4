// Stand-in for an obfuscated media-player class (P2.O_2): an audio renderer holding its event dispatcher.
package P2;

public class O_2 {
    public final r_2 X0;

    public O_2(r_2 eventDispatcher) {
        this.X0 = eventDispatcher;
    }
}
