/*
 * Runnable that replays a Camera2 onCaptureProgressed callback onto the wrapped callback of a
 * CaptureCallbackWrapper. The session, request and partial result are captured at construction and
 * passed unchanged when run executes.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import core.SessionCallback;
import pipeline.CaptureCallbackWrapper;

public final class CaptureProgressTask implements Runnable {
    public final int kind;
    /**
     * Declared as SessionCallback, but the constructor always assigns a CaptureCallbackWrapper,
     * which run casts back to reach its callback.
     */
    public final SessionCallback listener;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final CaptureResult result;

    public CaptureProgressTask(CaptureCallbackWrapper wrapper, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureResult captureResult, int kind) {
        this.kind = kind;
        this.listener = wrapper;
        this.session = cameraCaptureSession;
        this.request = captureRequest;
        this.result = captureResult;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CaptureCallbackWrapper) this.listener).callback.onCaptureProgressed(this.session, this.request, this.result);
                break;
            default:
                ((CaptureCallbackWrapper) this.listener).callback.onCaptureProgressed(this.session, this.request, this.result);
                break;
        }
    }
}
