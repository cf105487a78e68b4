package tasks;

import app.camera.DispatchRunnable;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;

/**
 * Answers a Flutter call on the UI thread with one value; the code says how that value is sent.
 * Codes 20 and 22 turn a caught exception into an error reply, 15 an exception that stopped the
 * sign-in request, 16 sends the ID token of a Google credential, 23 the path of a copied file and
 * 24 the bytes read.
 */
public final class ResultTask implements Runnable {
    public final int code;
    public final MethodChannel.Result result;
    public final Object value;

    public ResultTask(int code, MethodChannel.Result result, Object value) {
        this.code = code;
        this.result = result;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (code) {
            case 15:
                result.error("failed", ((Throwable) value).getMessage(), null);
                return;
            case 16:
                result.success(((V6.d_2) value).getIdToken());
                return;
            case 20:
                result.error("state", ((Throwable) value).getMessage(), null);
                return;
            case 22:
                result.error("perm", ((Throwable) value).getMessage(), null);
                return;
            case 23:
                result.success(((File) value).getAbsolutePath());
                return;
            default:
                result.success(value);
        }
    }
}
