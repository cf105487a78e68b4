// Stand-in for CameraX's EncoderImpl MediaCodec callback (R8-renamed p0.y_2): l is its encoder.
package p0;

public class y_2 {
    public A_2 l;
}
