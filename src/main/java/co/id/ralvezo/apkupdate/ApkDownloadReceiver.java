/*
 * Reacts to DownloadManager completion broadcasts and drops any whose download id is missing or
 * differs from the long stored under "id" in the ApkUpdateManager preferences. A matching download
 * is handed, with the application context, to a DispatchRunnable on its own named thread.
 */
package co.id.ralvezo.apkupdate;

import R.DispatchRunnable;

import apkupdate.ApkUpdateManager;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Menerima ACTION_DOWNLOAD_COMPLETE lalu memicu verifikasi (background).
 */
public class ApkDownloadReceiver extends BroadcastReceiver {

    public static final int NO_ID = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE
                .equals(intent.getAction())) {
            return;
        }
        // A missing extra yields -1, which the negative-id check below rejects.
        long downloadId = intent.getLongExtra(
                DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        Context app = context.getApplicationContext();
        if (downloadId < 0
                || downloadId != ApkUpdateManager.getPrefs(app)
                .getLong("id", -1L)) {
            return; // bukan unduhan apk kita
        }
        // goAsync keeps the broadcast open after onReceive returns, and the PendingResult is
        // passed on to the runnable.
        PendingResult pending = goAsync();
        new Thread(new DispatchRunnable(19, app, pending),
                "example-apk-verify").start();
    }
}
