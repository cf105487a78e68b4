/*
 * Manages an app update download: it queues the APK with DownloadManager, works out its progress,
 * checks it by SHA-256 and starts the system installer. All bookkeeping lives in one
 * SharedPreferences file, keyed by the stored build. Those keys are the download id, version,
 * expected hash, size and file name, plus the verified length and modification time. startDownload
 * writes the state and verifyDownload hashes the finished file. notifyDownloadResult turns the
 * final state into a notification, and install hands a verified file to the installer. reset and
 * cleanupIfInstalled discard both the file and the state.
 */
package apkupdate;

import app.camera.NotificationChannelHelper;

import L0.M_2;
import L0.k;
import L0.l_2;

import N0.d_2;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;

/**
 * Native OTA-update.
 * DownloadManager men-download ke getExternalFilesDir("updates"). Setelah unduh selesai,
 * sha256 diverifikasi. Instalasi lewat FileProvider + intent INSTALL_PACKAGE.
 */
public abstract class ApkUpdateManager {

    /**
     * Monitor held by startDownload, verifyDownload and the preference check in
     * cleanupIfInstalled, so enqueueing, hashing and resetting in those methods do not interleave;
     * getStatus, install and reset take no lock themselves.
     */
    public static final Object lock = new Object();
    /**
     * Returns null when no file name is recorded or external storage is unavailable; the file's
     * existence is not checked here, so callers such as install check isVerified first.
     */
    public static Intent createInstallIntent(Context context) {
        File downloadedFile = getDownloadedFile(context);
        if (downloadedFile == null) {
            return null;
        }
        // The content URI authority is the package name plus a fixed suffix, so it changes with
        // the application id.
        Uri providerUri = d_2.getUriForFile(context, context.getPackageName() + ".apk_update_provider", downloadedFile);
        // The new task allows starting from a non-activity context, and the read grant lets the
        // installer open the content URI.
        return new Intent("android.intent.action.INSTALL_PACKAGE")
                .setDataAndType(providerUri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
    /**
     * Resolves the recorded file name against the external "updates" directory; an empty name
     * means no download was started since the last reset.
     */
    public static File getDownloadedFile(Context context) {
        String fileName = getPrefs(context).getString("file", "");
        File updatesDir = context.getExternalFilesDir("updates");
        if (updatesDir == null || fileName.isEmpty()) {
            return null;
        }
        return new File(updatesDir, fileName);
    }
    /**
     * Builds a snapshot map for the caller: stored metadata, install permission, free space, a
     * status string, byte progress, the DownloadManager reason code and the verified flag.
     */
    public static HashMap getStatus(Context context) {
        long cloudSize;
        String status;
        long bytes;
        long total;
        int reason = 0;
        SharedPreferences prefs = getPrefs(context);
        HashMap out = new HashMap();
        long id = prefs.getLong("id", -1L);
        out.put("build", prefs.getInt("build", 0));
        out.put("version", prefs.getString("version", ""));
        out.put("sha256", prefs.getString("sha256", ""));
        out.put("size", prefs.getLong("size", 0L));
        // Below API 26 there is no per-app install permission to query, so installing is reported
        // as allowed.
        out.put("canInstall", Build.VERSION.SDK_INT < 26 || context.getPackageManager().canRequestPackageInstalls());
        bytes = 0L;
        File updateDir = context.getExternalFilesDir("updates");
        // Reports 0 free bytes when external storage is not available.
        out.put("freeBytes", updateDir == null ? 0L : updateDir.getUsableSpace());

        cloudSize = prefs.getLong("size", 0L);
        // Starts from the expected size stored at enqueue time, and is overwritten only by a
        // positive total from DownloadManager.
        total = cloudSize;
        // A build of 0 or less means nothing has been requested, and the DownloadManager query and
        // the file check are both skipped.
        if (prefs.getInt("build", 0) <= 0) {
            status = "none";
        } else {
            status = "missing";
            boolean active = false;
            // An id of -1 means no download id is stored, so status stays "missing" unless the
            // file check below finds a complete file.
            if (id >= 0L) {
                Cursor cursor = null;
                try {
                    cursor = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE))
                        .query(new DownloadManager.Query().setFilterById(id));
                    if (cursor == null || !cursor.moveToFirst()) {
                        status = "missing";
                    } else {
                        int state = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));

                        bytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        cloudSize = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        // Example: DownloadManager reports -1 before the server sends a length, so
                        // total keeps the stored size (say 52428800) rather than dropping to -1.
                        total = cloudSize > 0 ? cloudSize : total;
                        reason = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON));
                        if (state == DownloadManager.STATUS_PENDING) {
                            status = "pending";
                        } else if (state == DownloadManager.STATUS_RUNNING) {
                            status = "running";
                        } else if (state == DownloadManager.STATUS_PAUSED) {
                            status = "paused";
                        } else if (state == DownloadManager.STATUS_SUCCESSFUL) {
                            status = "successful";
                        } else if (state == DownloadManager.STATUS_FAILED) {
                            status = "failed";
                        } else {
                            status = "missing";
                        }
                        // Only queued, running or paused downloads count as active; an active
                        // download is never promoted to "successful" from the file alone.
                        active = "running".equals(status) || "pending".equals(status) || "paused".equals(status);
                    }
                } catch (Exception error) {
                    // Any query or column failure is treated as a vanished download, with the
                    // reason cleared so no stale error code is reported.
                    status = "missing";
                    reason = 0;
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
            // The file on disk overrides what DownloadManager reports.
            boolean complete = isDownloadComplete(context);
            // Example: DownloadManager says successful but the file is 1000 bytes against an
            // expected 52428800, so the status becomes "missing". If the row is gone but the file
            // matches the size, it becomes "successful".
            if ("successful".equals(status) && !complete) {
                status = "missing";
            } else if (!active && complete) {
                status = "successful";
            }
            File downloadFile = getDownloadedFile(context);
            // For a finished download, progress is taken from the real file length rather than the
            // DownloadManager counter.
            if ("successful".equals(status) && downloadFile != null) {
                bytes = downloadFile.length();
            }
        }
        out.put("status", status);
        out.put("bytes", bytes);
        out.put("total", total);
        out.put("reason", reason);
        out.put("verified", isVerified(context));
        return out;
    }
    /**
     * Posts a general update notification whose tap opens the app's launcher activity, if it has
     * one.
     */
    public static void showNotification(Context context, String title, String text) {
        ensureNotificationChannel(context);
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        l_2 builder = new l_2(context, "app_update");
        int iconRes = context.getResources().getIdentifier("ic_notification", "drawable", context.getPackageName());

        // A missing "ic_notification" drawable yields id 0, so the application icon is used
        // instead.
        if (iconRes == 0) {
            iconRes = context.getApplicationInfo().icon;
        }
        builder.K.icon = iconRes;
        builder.e = l_2.c(title);
        builder.f = l_2.c(text);
        k style = new k();
        style.e = l_2.c(text);
        builder.h(style);
        builder.e(Notification.FLAG_AUTO_CANCEL, true);
        if (launchIntent != null) {
            builder.g = PendingIntent.getActivity(context, 7302, launchIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        M_2 compat = new M_2(context);
        // Nothing is posted when the user has disabled notifications, and a SecurityException at
        // post time is swallowed, so callers never fail on this step.
        if (compat.b.areNotificationsEnabled()) {
            try {
                compat.d(null, 7301, builder.b());
            } catch (SecurityException ignored) {
            }
        }
    }
    /**
     * Drops all update state: removes the DownloadManager entry (ignoring errors), deletes every
     * file listed in the updates directory and clears the preferences.
     */
    public static void reset(Context context) {
        long id = getPrefs(context).getLong("id", -1L);
        if (id >= 0L) {
            try {
                ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).remove(id);
            } catch (Exception ignored) {
            }
        }
        File updateDirListing = context.getExternalFilesDir("updates");
        File[] updateFiles;
        if (updateDirListing == null) {
            updateFiles = null;
        } else {
            updateFiles = updateDirListing.listFiles();
        }
        if (updateFiles != null) {
            for (File item : updateFiles) {
                item.delete();
            }
        }
        // Clearing removes the build, id and file keys too, so getStatus reports "none"
        // afterwards.
        context.getSharedPreferences("ralvezo_apk_update", Context.MODE_PRIVATE).edit().clear().apply();
    }
    public static void openUnknownSourcesSettings(Context context) {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK is needed because the plugin passes the application context.
        context.startActivity(
            new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + context.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        );
    }
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("ralvezo_apk_update", Context.MODE_PRIVATE);
    }
    /**
     * With an expected size of 52428800 the file must be exactly that long. With no stored size
     * (0), any non-empty file counts as complete.
     */
    public static boolean isDownloadComplete(Context context) {
        File downloadedFile = getDownloadedFile(context);
        long expectedSize = context.getSharedPreferences("ralvezo_apk_update", Context.MODE_PRIVATE).getLong("size", 0L);
        if (downloadedFile == null || !downloadedFile.isFile()) {
            return false;
        }
        long fileSize = downloadedFile.length();
        return expectedSize > 0L ? fileSize == expectedSize : fileSize > 0L;
    }
    /**
     * True only for a complete file whose current length and modification time equal those
     * recorded by the last successful hash, so a rewritten file needs hashing again.
     */
    public static boolean isVerified(Context context) {
        SharedPreferences prefs = getPrefs(context);
        File downloadedFile = getDownloadedFile(context);
        if (!isDownloadComplete(context)) {
            return false;
        }
        long verifiedLength = prefs.getLong("verifiedLen", -1L);
        long verifiedLastModified = prefs.getLong("verifiedMtime", -1L);
        return verifiedLength == downloadedFile.length() && verifiedLastModified == downloadedFile.lastModified();
    }
    /**
     * Returns true only when a stored build exists and is at or below the installed build, and it
     * then discards that update's state.
     */
    public static boolean cleanupIfInstalled(Context context, int installedBuild) {
        boolean cleaned;
        synchronized (lock) {
            SharedPreferences prefs = getPrefs(context);
            int pendingBuild = prefs.getInt("build", 0);
            if (pendingBuild > 0 && pendingBuild <= installedBuild) {
                reset(context);
                new M_2(context).b(7301, null);
                cleaned = true;
            } else {
                cleaned = false;
            }
        }
        // The internal "ota_update" directory is emptied on every call, whether or not anything
        // was cleaned, and outside the lock.
        File updateDir = new File(context.getFilesDir(), "ota_update");
        File[] files = updateDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        return cleaned;
    }
    /**
     * Creates the update channel only on API 26+ and only when the helper finds none, so repeated
     * calls are cheap.
     */
    public static void ensureNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager != null && NotificationChannelHelper.findChannel(manager) == null) {
                NotificationChannel channel = NotificationChannelHelper.createChannel();
                NotificationChannelHelper.configureChannel(channel);
                manager.createNotificationChannel(channel);
            }
        }
    }
    /**
     * Enqueues a new download, or returns the current status when the same build and hash are
     * already queued or downloaded. It throws IllegalStateException with "storage_unavailable" or
     * "insufficient_space"; a null sha256 throws before any check.
     */
    public static HashMap startDownload(Context context, String url, String version, int build, String sha256,
            long size, String title) {
        synchronized (lock) {
            SharedPreferences prefs = getPrefs(context);
            // Hashes are stored lower-case so they compare directly with the lower-case hex built
            // in verifyDownload.
            String expectedSha = sha256.toLowerCase(Locale.ROOT);
            // Same build already queued or on disk: report it instead of enqueueing again.
            if (prefs.getInt("build", 0) == build && expectedSha.equals(prefs.getString("sha256", ""))) {
                // A "failed" or "missing" status for the same build falls through and starts a
                // fresh download.
                String currentStatus = (String) getStatus(context).get("status");
                if ("pending".equals(currentStatus) || "running".equals(currentStatus)
                        || "paused".equals(currentStatus) || "successful".equals(currentStatus)) {
                    return getStatus(context);
                }
            }
            File updatesDir = context.getExternalFilesDir("updates");
            if (updatesDir == null) {
                throw new IllegalStateException("storage_unavailable");
            }
            // The reset comes before the space check, so space held by an older APK counts as
            // free.
            reset(context);
            // Require 20 MiB of headroom beyond the APK size.
            if (size > 0L && updatesDir.getUsableSpace() < 20971520L + size) {
                // Example: a 31457280-byte APK needs at least 52428800 usable bytes; a size of 0
                // skips the check.
                throw new IllegalStateException("insufficient_space");
            }
            // The file name is derived from the build number, so each build gets its own file in
            // the updates directory.
            String fileName = "lumio-" + build + ".apk";
            // DownloadManager's own notification shows only while the download is in progress.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url)).setTitle(title)
                    .setDescription("Mengunduh pembaruan Lumio " + version)
                    .setMimeType("application/vnd.android.package-archive").setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setAllowedOverMetered(true).setAllowedOverRoaming(true)
                    .setDestinationInExternalFilesDir(context, "updates", fileName);
            long downloadId = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            // State is written only after enqueue succeeds, so a failed enqueue leaves the
            // preferences empty from the reset.
            prefs.edit().putLong("id", downloadId).putInt("build", build).putString("version", version)
                    .putString("sha256", expectedSha).putLong("size", size).putString("url", url)
                    .putString("file", fileName)
                    .remove("verifiedLen").remove("verifiedMtime").apply();
            new M_2(context).b(7301, null);
            return getStatus(context);
        }
    }
    /**
     * Returns "permission" after opening the settings screen when install permission is missing,
     * "started" once the installer is launched, and "not_ready" when no verified file exists.
     */
    public static String install(Context context) {
        if (isVerified(context)) {
            if (Build.VERSION.SDK_INT >= 26 && !context.getPackageManager().canRequestPackageInstalls()) {
                openUnknownSourcesSettings(context);
                return "permission";
            }
            Intent installIntent = createInstallIntent(context);
            if (installIntent != null) {
                context.startActivity(installIntent);
                return "started";
            }
        }
        return "not_ready";
    }
    /**
     * Converts the current status into a user-facing notification. A successful download is
     * verified first; a "missing" verification posts nothing, and any other status posts nothing
     * either.
     */
    public static void notifyDownloadResult(Context context) throws IOException, NoSuchAlgorithmException {
        HashMap current = getStatus(context);
        String status = (String) current.get("status");
        String version = (String) current.get("version");
        if ("successful".equals(status)) {
            String verification = verifyDownload(context);
            if ("ok".equals(verification)) {
                ensureNotificationChannel(context);
                Intent installIntent = createInstallIntent(context);
                if (installIntent != null) {
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 7301, installIntent,
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    l_2 builder = new l_2(context, "app_update");
                    int iconRes = context.getResources()
                            .getIdentifier("ic_notification", "drawable", context.getPackageName());
                    if (iconRes == 0) {
                        iconRes = context.getApplicationInfo().icon;
                    }
                    builder.K.icon = iconRes;
                    builder.e = l_2.c("Lumio " + version + " siap dipasang");
                    builder.f = l_2.c("Unduhan selesai dan terverifikasi. Ketuk untuk memasang.");
                    builder.g = pendingIntent;
                    builder.e(Notification.FLAG_AUTO_CANCEL, true);
                    builder.x = "status";
                    M_2 compat = new M_2(context);
                    if (compat.b.areNotificationsEnabled()) {
                        try {
                            compat.d(null, 7301, builder.b());
                        } catch (SecurityException ignored) {
                        }
                    }
                }
            } else if ("mismatch".equals(verification)) {
                showNotification(context, "Unduhan pembaruan rusak",
                        "Berkas tidak cocok (sha256) dan sudah dihapus. Buka Lumio untuk mengunduh ulang.");
            }
        } else if ("failed".equals(status)) {
            // DownloadManager's insufficient-space reason gets its own message; every other
            // failure reason shares a generic retry message.
            String message = (Integer) current.get("reason") == DownloadManager.ERROR_INSUFFICIENT_SPACE
                    ? "Ruang penyimpanan tidak cukup. Kosongkan ruang lalu buka Lumio untuk melanjutkan."
                    : "Unduhan terhenti. Buka Lumio untuk mencoba lagi.";
            showNotification(context, "Pembaruan Lumio " + version + " gagal diunduh", message);
        }
    }
    /**
     * Returns "ok" when the file is verified now or already was, "mismatch" after a hash mismatch
     * (and a full reset), and "missing" when no complete file exists.
     */
    public static String verifyDownload(Context context) throws IOException, NoSuchAlgorithmException {
        synchronized (lock) {
            if (!isVerified(context)) {
                SharedPreferences prefs = context.getSharedPreferences("ralvezo_apk_update", Context.MODE_PRIVATE);
                File downloadedFile = getDownloadedFile(context);
                if (downloadedFile != null && isDownloadComplete(context)) {
                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    // The file is streamed through the digest in 64 KiB chunks, so large APKs are
                    // never held in memory.
                    byte[] buffer = new byte[65536];
                    try (InputStream stream = new FileInputStream(downloadedFile)) {
                        while (true) {
                            int read = stream.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            digest.update(buffer, 0, read);
                        }
                    }
                    StringBuilder hex = new StringBuilder();
                    for (byte b : digest.digest()) {
                        hex.append(String.format(Locale.ROOT, "%02x", b));
                    }
                    // A mismatch deletes the file and all state through reset, so the next
                    // startDownload downloads again instead of reusing it.
                    if (!hex.toString().equals(prefs.getString("sha256", ""))) {
                        reset(context);
                        return "mismatch";
                    }
                    // Remember which file state was verified so the hash is not recomputed.
                    prefs.edit().putLong("verifiedLen", downloadedFile.length())
                            .putLong("verifiedMtime", downloadedFile.lastModified()).apply();
                    return "ok";
                }
                // Reached when the file is absent or its size differs from the expected size.
                return "missing";
            }
        }
        // Reached when isVerified was already true, so the hash is not recomputed.
        return "ok";
    }

}
