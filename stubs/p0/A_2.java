// Stand-in for CameraX's EncoderImpl (R8-renamed p0.A_2): v its state, a its log tag, e its MediaCodec,
// f its input; D, s and C are flags of its stop path.
package p0;

import android.media.MediaCodec;

public class A_2 {
    public volatile w_2 v = w_2.CONFIGURED;
    public String a = "Encoder";
    public MediaCodec e;
    public Object f;
    public boolean D;
    public boolean s;
    public boolean C;

    /** Releases the codec. */
    public void f() {
        e.release();
        j(w_2.RELEASED);
    }

    /** Resets the codec after a stop that did not flush it. */
    public void h() {
        e.reset();
    }

    public void j(w_2 state) {
        v = state;
    }

    /** Starts encoding again. */
    public void l() {
        C = false;
        j(w_2.STARTED);
    }

    /** Pauses encoding. */
    public void e() {
        j(w_2.PAUSED);
    }
}
