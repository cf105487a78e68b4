// Stand-in for CameraPipe's FrameInfo (renamed request.FrameInfo): the completed frame's result.
package request;

public class FrameInfo {
    public final android.hardware.camera2.CaptureResult result;

    public FrameInfo(android.hardware.camera2.CaptureResult result) {
        this.result = result;
    }
}
