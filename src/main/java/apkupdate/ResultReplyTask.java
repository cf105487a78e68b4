package apkupdate;

import co.id.ralvezo.ralvezo_one.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import java.lang.ref.WeakReference;

/**
 * Replies to a Flutter call with a fixed value when run. The code picks the branch, and every
 * branch replies with success.
 */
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
        int i = this.code;
        Object obj = this.value;
        MethodChannel.Result result = this.result;
        switch (i) {
            case 0:
                result.success(obj);
                return;
            case 1:
                WeakReference<MainActivity> weakReference = MainActivity.activeInstance;
                result.success(obj);
                return;
            case 2:
                WeakReference<MainActivity> weakReference2 = MainActivity.activeInstance;
                result.success(obj);
                return;
            default:
                // Only this branch tolerates a null result; codes 0 to 2 assume one is set.
                if (result != null) {
                    result.success(obj);
                    return;
                }
                return;
        }
    }
}
