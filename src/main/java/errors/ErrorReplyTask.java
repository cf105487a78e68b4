package errors;

import io.flutter.plugin.common.MethodChannel;

/**
 * Answers a Flutter call on the UI thread with the error that ended its background work. Code 1
 * is the update channel; codes 2 to 5 are the document channel, where a read past its limit
 * answers "too_big".
 */
public final class ErrorReplyTask implements Runnable {
    public final MethodChannel.Result result;
    public final Exception error;
    public final int code;

    public ErrorReplyTask(MethodChannel.Result result, Exception error, int code) {
        this.result = result;
        this.error = error;
        this.code = code;
    }

    @Override
    public final void run() {
        String message = error.getMessage();
        if (code == 1) {
            result.error("update", message, null);
        } else if (code == 5 && "too_big".equals(message)) {
            result.error("too_big", "Berkas melebihi batas ukuran", null);
        } else {
            result.error("saf", message, null);
        }
    }
}
