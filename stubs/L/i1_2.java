// Stand-in for CameraX's SurfaceRequest (R8-renamed L.i1_2): h.q completes once a surface is
// provided; c is the dynamic range, b the resolution, d the expected frame-rate range.
package L;

public class i1_2 {
    public final Surface h = new Surface();
    public K_2 c = K_2.d;
    public Object b;
    public Object d;

    public static final class Surface {
        public final e7.w_2 q = new H6.T4_2.CompleterFuture();
    }
}
