// Stand-in for an R8-merged CameraX resolver (i0.Y_2): keeps the completer of one of a
// VideoEncoderSession's futures (kind 0: released, kind 1: ready to release) for the session.
package i0;

import G.c_2;
import H6.T4_2;
import J0.i_2;

public class Y_2 implements T4_2.Resolver {
    private final c_2 session;
    private final int kind;
    public volatile i_2 completer;

    public Y_2(c_2 session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object a(i_2 completer) {
        this.completer = completer;
        return (kind == 0 ? "ReleasedFuture " : "ReadyToReleaseFuture ") + session;
    }
}
