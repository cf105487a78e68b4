// Stand-in for CameraPipe's FrameMetadata (renamed app.dispatch.FrameMetadata): a frame's partial result.
package app.dispatch;

public class FrameMetadata {
    public final android.hardware.camera2.CaptureResult result;

    public FrameMetadata(android.hardware.camera2.CaptureResult result) {
        this.result = result;
    }
}
