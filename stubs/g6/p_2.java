// Stand-in for an R8-merged CameraX callback (g6.p_2): the recorder's callback on a
// VideoEncoderSession's configure future, which logs the outcome for the session still current.
package g6;

import G.c_2;
import H6.N5_2;
import i0.J_2;

public class p_2 implements W.c_2 {
    private final J_2 owner;
    private final c_2 session;

    /** kind tells the merged variants apart; only the configure callback is stood in for. */
    public p_2(int kind, J_2 owner, c_2 session) {
        this.owner = owner;
        this.session = session;
    }

    @Override
    public void onSuccess(Object encoder) {
        N5_2.a("Recorder", "VideoEncoderSession configured: " + session);
    }

    @Override
    public void onFailure(Throwable t) {
        if (owner.g != null && owner.g.e0 == session) {
            N5_2.k("Recorder", "VideoEncoder configuration failed: " + t);
        }
    }
}
