// Stand-in for CameraX's capture callback adapter (renamed pipeline.CaptureCallbackWrapper): wraps a
// platform capture callback and reports sequence start/completion to it.
package pipeline;

import android.hardware.camera2.CameraCaptureSession;

public class CaptureCallbackWrapper implements core.SessionCallback {
    public final CameraCaptureSession.CaptureCallback callback;
    private final CameraCaptureSession session;

    public CaptureCallbackWrapper(CameraCaptureSession session, CameraCaptureSession.CaptureCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void onStarted(int captureSequenceId) {
    }

    @Override
    public void onCompleted(int captureSequenceId) {
        callback.onCaptureSequenceCompleted(session, captureSequenceId, -1L);
    }
}
