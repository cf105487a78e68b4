// Stand-in for CameraPipe's RequestFailure (renamed app.dispatch.RequestFailure): why a frame failed.
package app.dispatch;

public class RequestFailure {
    public final android.hardware.camera2.CaptureFailure failure;

    public RequestFailure(android.hardware.camera2.CaptureFailure failure) {
        this.failure = failure;
    }
}
