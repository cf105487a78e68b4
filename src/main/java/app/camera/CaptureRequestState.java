/*
 * Immutable value holding a list of capture configurations, a capture mode, a flash type and a
 * DeferredResult. Its equality, hash code and text form are all built from these four fields.
 */
package app.camera;

import scope.DeferredResult;

import java.util.ArrayList;

public final class CaptureRequestState {
    public final int captureMode;
    public final ArrayList captureConfigs;
    public final int flashType;
    public final DeferredResult result;

    public CaptureRequestState(ArrayList captureConfigs, int captureMode, int flashType, DeferredResult result) {
        this.captureConfigs = captureConfigs;
        this.captureMode = captureMode;
        this.flashType = flashType;
        this.result = result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaptureRequestState)) {
            return false;
        }
        CaptureRequestState captureRequestState = (CaptureRequestState) obj;
        // Two states are equal only when all four fields match; the list and the result are
        // compared with equals, the ints by value.
        return this.captureConfigs.equals(captureRequestState.captureConfigs) && this.captureMode == captureRequestState.captureMode && this.flashType == captureRequestState.flashType && this.result.equals(captureRequestState.result);
    }

    @Override
    public final int hashCode() {
        // The hash starts from the list's hash times 31. Mode and flash type then go through a
        // helper together with 31, and the result's hash is added last, so equal states always
        // hash alike.
        int hash = this.captureConfigs.hashCode() * 31;
        int withMode = io.flutter.plugins.webviewflutter.d_2.a(this.captureMode, hash, 31);
        int withFlash = io.flutter.plugins.webviewflutter.d_2.a(this.flashType, withMode, 31);
        return this.result.hashCode() + withFlash;
    }

    @Override
    public final String toString() {
        return "CaptureRequest(captureConfigs=" + this.captureConfigs + ", captureMode=" + this.captureMode + ", flashType=" + this.flashType + ", result=" + this.result + ")";
    }
}
