// Stand-in for CameraX's executor-posting capture callback adapter (renamed capture.CaptureCallbackAdapter):
// the platform callback it hands results on to.
package capture;

import android.hardware.camera2.CameraCaptureSession;

public class CaptureCallbackAdapter {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackAdapter(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
