package R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.Log;

import apkupdate.ApkUpdateManager;

/**
 * Background jobs started by the app's receivers, chosen by kind. Kind 19 is the check that follows
 * a finished update download: it verifies the APK, posts the outcome notification and then ends
 * the receiver's pending broadcast, whatever happened.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19: {
                Context context = (Context) target;
                BroadcastReceiver.PendingResult pending = (BroadcastReceiver.PendingResult) argument;
                try {
                    ApkUpdateManager.notifyDownloadResult(context);
                } catch (Exception e) {
                    Log.w("ApkUpdate", "Verifying the downloaded update failed", e);
                } finally {
                    pending.finish();
                }
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
