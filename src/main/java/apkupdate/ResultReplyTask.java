/*
 * Wraps a channel Result and a value as a Runnable that replies with success when run. Every code
 * leads to the same success call; only the default branch checks for a null Result, so codes 0 to
 * 2 need a non-null Result.
 */
package apkupdate;

import io.flutter.plugin.common.MethodChannel;

public final class ResultReplyTask implements Runnable {
    public final int code;
    public final Object value;
    public final MethodChannel.Result result;

    public ResultReplyTask(MethodChannel.Result result, Object value, int code) {
        this.code = code;
        this.result = result;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                this.result.success(this.value);
                return;
            case 1:
                this.result.success(this.value);
                return;
            case 2:
                this.result.success(this.value);
                return;
            default:
                if (this.result != null) {
                    this.result.success(this.value);
                    return;
                }
                return;
        }
    }
}
