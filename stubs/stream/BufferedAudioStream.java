// Stand-in for CameraX's BufferedAudioStream (renamed stream.BufferedAudioStream): buffer size and frame size.
package stream;

public class BufferedAudioStream {
    public int bufferSize;
    public final int bytesPerFrame;

    public BufferedAudioStream(int bufferSize, int bytesPerFrame) {
        this.bufferSize = bufferSize;
        this.bytesPerFrame = bytesPerFrame;
    }
}
