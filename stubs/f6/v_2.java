// Stand-in for an R8-merged CameraX future callback (f6.v_2): follows the configure future of a
// VideoEncoderSession, which is READY on success and RELEASED on failure.
package f6;

import G.c_2;
import i0.Z_2;

public class v_2 implements W.c_2 {
    private final c_2 session;

    /** kind tells the merged variants apart; only the session's configure callback is stood in for. */
    public v_2(c_2 session, int kind) {
        this.session = session;
    }

    @Override
    public void onSuccess(Object encoder) {
        session.h = Z_2.READY;
    }

    @Override
    public void onFailure(Throwable t) {
        session.h = Z_2.RELEASED;
    }
}
