// Stand-in for an R8-merged CameraX resolver (I4.v_2): configures the video encoder of a session for a
// surface request and config. No CameraX video encoder can be had here, so the future fails.
package I4;

import G.c_2;
import H6.T4_2;
import J0.i_2;
import L.i1_2;

public class v_2 implements T4_2.Resolver {
    private final c_2 session;
    private final i1_2 request;
    private final p0.c_2 config;

    /** kind tells the merged variants apart; only the encoder configuration is stood in for. */
    public v_2(c_2 session, i1_2 request, p0.c_2 config, int kind) {
        this.session = session;
        this.request = request;
        this.config = config;
    }

    @Override
    public Object a(i_2 completer) {
        completer.d(new IllegalStateException("No video encoder is available for " + config.a + " (" + request + ")"));
        return "ConfigureVideoEncoderFuture " + session;
    }
}
