package bridge;

import io.flutter.plugin.common.MethodChannel;

/**
 * Answers a Flutter call that carries no value: code 1 succeeds, code 2 succeeds after a step
 * that was skipped, and code 6 is a method the channel does not have.
 */
public final class ResultRunnable implements Runnable {
    public final int code;
    public final MethodChannel.Result result;

    public ResultRunnable(int code, MethodChannel.Result result) {
        this.code = code;
        this.result = result;
    }

    @Override
    public final void run() {
        if (code == 6) {
            result.notImplemented();
        } else {
            result.success(null);
        }
    }
}
