// Stand-in for CameraX's encoder MediaCodec callback (renamed codec.CodecCallback): its encoder and reset flag.
package codec;

public class CodecCallback {
    public final Encoder encoder;
    public boolean isReset;

    public CodecCallback(Encoder encoder) {
        this.encoder = encoder;
    }
}
