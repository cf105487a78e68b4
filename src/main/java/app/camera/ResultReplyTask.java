package app.camera;

import io.flutter.plugin.common.MethodChannel;

/**
 * Answers a Flutter call with a fixed error; code 12 is a sign-in that returned a credential of a
 * type the app does not read.
 */
public final class ResultReplyTask implements Runnable {
    public final MethodChannel.Result result;
    public final int code;

    public ResultReplyTask(MethodChannel.Result result, int code) {
        this.result = result;
        this.code = code;
    }

    @Override
    public final void run() {
        result.error("failed", "Jenis kredensial tidak didukung.", null);
    }
}
