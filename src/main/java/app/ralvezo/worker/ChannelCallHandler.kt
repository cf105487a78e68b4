/*
 * Routes Flutter method-channel calls to Android platform features, picking one group of methods
 * from the integer kind fixed at construction and then the method name. Each branch reads
 * arguments from the MethodCall, talks to a system service, a Settings screen, the hosting
 * MainActivity or a service companion, and answers through the Result. Several branches share
 * mutable state kept on MainActivity: the secure-window counter, the pending folder-picker result
 * with its options, the shared sticker list and the parked share request. File copying, reading
 * and tree listing are handed to activity.executor together with the Result, and unlock and
 * sign-in answer from callbacks, so those branches return without replying themselves.
 */
package app.ralvezo.worker

import android.Manifest
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.os.PowerManager
import android.provider.DocumentsContract
import android.provider.Settings
import android.view.WindowManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.lifecycle.Lifecycle
import co.id.ralvezo.ralvezo_one.RalvezoForegroundService
import co.id.ralvezo.ralvezo_one.MainActivity
import co.id.ralvezo.ralvezo_one.MeetingRecorderService
import app.dispatch.DispatchRunnable
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.Locale
import tasks.ResultTask
import app.camera.BackgroundTask

/**
 * activity serves both as the Context for system services and as the holder of shared state, and
 * kind selects the method group in onMethodCall.
 */
class ChannelCallHandler(
    val activity: MainActivity,
    val kind: Int
) : MethodChannel.MethodCallHandler {

        /**
         * Dispatches first on kind and then on call.method. A method name that a group does not
         * know answers notImplemented. Any kind not listed, such as 10 or -1, falls into the final
         * else branch and is handled as the recorder group.
         */
        override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
                when (kind) {
                // Returns one reading of the monotonic clock, the wall clock and boot state in a
                // single map. This lets the caller compare elapsedRealtime with currentTimeMillis,
                // and the boot count changes when elapsedRealtime restarts at a reboot.
                3 -> {
                    val context: Context = activity
                    when (call.method) {
                        "snapshot" -> {
                            // -1 is returned both when the setting is missing (the default
                            // argument) and when reading it throws, so -1 means unknown rather
                            // than a real count.
                            val boot = try {
                                Settings.Global.getInt(context.contentResolver, Settings.Global.BOOT_COUNT, -1)
                            } catch (_: Exception) {
                                -1
                            }
                            // A missing setting or an error both give true. Only a stored value
                            // other than 1, such as 0, reports false.
                            val auto = try {
                                Settings.Global.getInt(context.contentResolver, Settings.Global.AUTO_TIME, 1) == 1
                            } catch (_: Exception) {
                                true
                            }
                            result.success(
                                mapOf<String, Any?>(
                                    "elapsedRealtime" to android.os.SystemClock.elapsedRealtime(),
                                    "wallClock" to System.currentTimeMillis(),
                                    "bootCount" to boot,
                                    "autoTime" to auto
                                )
                            )
                        }
                        else -> result.notImplemented()
                    }
                }
                4 -> {
                    val context: Context = activity
                    when(call.method) {
                        "openSettings" -> {
                        // A null or empty channelId opens the app-level notification screen. A
                        // non-empty one, for example "alerts", selects
                        // ACTION_CHANNEL_NOTIFICATION_SETTINGS and adds EXTRA_CHANNEL_ID.
                        val channelId = call.argument<String>("channelId")
                        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val action = if (channelId.isNullOrEmpty())
                                Settings.ACTION_APP_NOTIFICATION_SETTINGS
                            else Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
                            Intent(action).apply {
                                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                                if (!channelId.isNullOrEmpty()) {
                                    putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
                                }
                            }
                        } else {
                            // Below API 26 there are no notification channels, so the app details
                            // page is opened and channelId is ignored.
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:${context.packageName}")
                            )
                        }
                        var opened = false
                        try {
                            // FLAG_ACTIVITY_NEW_TASK is added before launching. A missing target
                            // activity, or any other exception from the launch, answers false
                            // instead of an error.
                            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            opened = true
                        } catch (_: Exception) {
                            opened = false
                        }
                        result.success(opened)
                    }
                        "canUseFullScreenIntent" -> {
                            // Izin "Layar penuh" (full-screen intent) hanya dicek di Android 14+;
                            // di bawah API 34 dianggap selalu boleh.
                            var granted = true
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                val nm = context.getSystemService(NotificationManager::class.java)
                                // A null NotificationManager also counts as granted, so false
                                // comes only from the system itself answering false.
                                granted = nm?.canUseFullScreenIntent() ?: true
                            }
                            result.success(granted)
                        }
                        "openFullScreenIntentSettings" -> {
                            var opened = false
                            // Candidates run from most specific to most general. The
                            // full-screen-intent permission page is added on API 34+, the app
                            // notification page on API 26+, and the app details page on every
                            // version.
                            val candidates = buildList<Intent> {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                    add(
                                        Intent(
                                            Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT,
                                            Uri.fromParts("package", context.packageName, null)
                                        ))
                                }
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    add(
                                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                                    )
                                }
                                add(
                                    Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.parse("package:${context.packageName}")
                                    )
                                )
                            }
                            // The first launch that does not throw wins and ends the loop. opened
                            // stays false only if every candidate threw.
                            for (cand in candidates) {
                                try {
                                    context.startActivity(cand.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                                    opened = true
                                    break
                                } catch (_: Exception) {
                                }
                            }
                            result.success(opened)
                        }
                        "areNotificationsEnabled" ->
                            result.success(NotificationManagerCompat.from(context).areNotificationsEnabled())
                        // Android 8.0+: masukkan channel yang sudah ada (dan belum bergrup)
                        // ke grup, lewat createNotificationChannel(existing).
                        "adoptChannels" -> {
                            // A null groupId makes the call a no-op that answers 0. A missing
                            // channelIds list is treated as empty.
                            val groupId = call.argument<String>("groupId")
                            val raw = call.argument<List<String>>("channelIds") ?: emptyList<String>()
                            var moved = 0
                            if (groupId != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val nm = context.getSystemService(NotificationManager::class.java)
                                for (ch in raw) {
                                    // Unknown channel ids and a null NotificationManager skip the
                                    // entry without counting it.
                                    val existing = nm?.getNotificationChannel(ch) ?: continue
                                    // Lewati channel yang sudah punya grup.
                                    if (existing.group != null) continue
                                    // The fetched channel object gets the new group and is passed
                                    // back to createNotificationChannel under the same id. moved
                                    // counts only calls that did not throw, so ids [a, b, c] where
                                    // b already has a group give at most 2.
                                    existing.group = groupId
                                    try {
                                        nm.createNotificationChannel(existing)
                                        moved++
                                    } catch (_: Exception) {
                                    }
                                }
                            }
                            result.success(moved)
                        }
                        else -> result.notImplemented()
                    }
                }
                2 -> {
                    val context = activity
                    when (call.method) {
                        "requestUnlock" -> {
                            val km = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
                            // With no KeyguardManager, or with the device not locked, the value
                            // passed to success is true. This branch therefore reports success
                            // without asking the system anything.
                            if (km == null || !km.isKeyguardLocked) {
                                result.success(km == null || !km.isKeyguardLocked)
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // res is handed both to KeyguardResultCallback and to
                                // MainActivity.replyOnce in the catch, so both reply paths share
                                // one flag.
                                val res = kotlin.jvm.internal.Ref.BooleanRef()
                                try {
                                    // The outcome arrives later through the callback. The Result
                                    // is not answered inside this branch unless this call throws.
                                    km.requestDismissKeyguard(
                                        activity,
                                        KeyguardResultCallback(res, result)
                                    )
                                } catch (_: Exception) {
                                    MainActivity.replyOnce(res, result, false)
                                }
                            } else {
                                // Below API 26 there is no dismiss request, so a locked device
                                // reports false.
                                result.success(false)
                            }
                        }
                        "setShowWhenLocked" -> {
                            // Only a Boolean true enables the mode. A missing argument, the string
                            // "true" or the number 1 all count as false.
                            val on = call.argument<Any>("enabled") == true
                            // On API 27+ the activity methods are set. The window flags are also
                            // changed on every version, so both mechanisms follow the same switch.
                            // FLAG_KEEP_SCREEN_ON is tied to that switch as well.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                                activity.setShowWhenLocked(on)
                                activity.setTurnScreenOn(on)
                            }
                            if (on) {
                                activity.window.addFlags(
                                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                                )
                            } else {
                                activity.window.clearFlags(
                                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                                )
                            }
                            result.success(true)
                        }
                        "isLocked" -> {
                            val km = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
                            // A missing KeyguardManager reports unlocked.
                            result.success(km?.isKeyguardLocked == true)
                        }
                        else -> result.notImplemented()
                    }
                }
                5 -> {
                    when (call.method) {
                        "setBrightness" -> {
                            // A missing value becomes -1, and any value is clamped to [-1, 1]. So
                            // 0.5 stays 0.5, 2 becomes 1, and -3 becomes -1. A negative
                            // screenBrightness removes the window override and returns to the
                            // system brightness.
                            val v = call.argument<Number>("value")?.toFloat() ?: -1f
                            // The window attributes are changed on the UI thread and must be
                            // assigned back for the change to apply. The Result is answered true
                            // at once, before the posted block runs.
                            activity.runOnUiThread {
                                val lp = activity.window.attributes
                                lp.screenBrightness = v.coerceIn(-1f, 1f)
                                activity.window.attributes = lp
                            }
                            result.success(true)
                        }
                        else -> result.notImplemented()
                    }
                }
                1 -> {
                    when(call.method) {
                        "isActive" -> result.success(activity.isInPictureInPictureMode)
                        "enter" -> {
                            var ok = false
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                try {
                                    // buildPipParams() is force-unwrapped. If it returns null, the
                                    // resulting exception is caught like any other and reported as
                                    // false. Below API 26 the answer is false without trying.
                                    ok = activity.enterPictureInPictureMode(activity.buildPipParams()!!)
                                } catch (_: Exception) {
                                    ok = false
                                }
                            }
                            result.success(ok)
                        }
                        "isSupported" -> result.success(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        "setAuto" -> {
                            // autoEnterPip is stored on the activity before buildPipParams is
                            // called. On API 26+ the params built afterwards are pushed with
                            // setPictureInPictureParams, and a null params value skips that push.
                            activity.autoEnterPip = (call.argument<Any>("enabled") == true)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                activity.buildPipParams()?.let { activity.setPictureInPictureParams(it) }
                            }
                            result.success(true)
                        }
                        else -> result.notImplemented()
                    }
                }
                8 -> {
                    when(call.method) {
                        "take" -> {
                            // The list is copied before it is cleared. The reply therefore keeps
                            // the items, and a second take right afterwards returns an empty list.
                            val taken = ArrayList(activity.sharedStickers)
                            activity.sharedStickers.clear()
                            result.success(taken)
                        }
                        else -> result.notImplemented()
                    }
                }
                6 -> {
                    when(call.method) {
                        "isSecure" -> result.success(activity.requestState > 0)
                        "clear" -> {
                            // clear drops the counter to 0 whatever its value, then posts
                            // DispatchRunnable with code 29 to the UI thread, as setSecure does.
                            activity.requestState = 0
                            activity.runOnUiThread(DispatchRunnable(activity, 29))
                            result.success(true)
                        }
                        "setSecure" -> {
                            val on = call.argument<Any>("enabled") == true
                            // requestState works as a nesting counter. Each enable adds one, each
                            // disable removes one without going below 0, and the window counts as
                            // secure while the counter is above 0. For example, enable, enable,
                            // disable leaves 1 and reports true. A further disable leaves 0 and
                            // reports false, and one more disable still leaves 0.
                            activity.requestState = if (on) activity.requestState + 1
                            else (activity.requestState - 1).coerceAtLeast(0)
                            activity.runOnUiThread(DispatchRunnable(activity, 29))
                            result.success(activity.requestState > 0)
                        }
                        "openSecuritySettings" -> {
                            // Buka pengaturan keamanan; kalau gagal, pengaturan umum.
                            var opened = false
                            val list =
                                listOf(
                                        Intent(Settings.ACTION_SECURITY_SETTINGS),
                                        Intent(Settings.ACTION_SETTINGS)
                                    )
                            // Security settings are tried first and general settings second.
                            // opened is false only if both launches threw.
                            for (cand in list) {
                                try {
                                    activity.startActivity(cand.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                                    opened = true
                                    break
                                } catch (_: Exception) {
                                }
                            }
                            result.success(opened)
                        }
                        else -> result.notImplemented()
                    }
                }
                0 -> {
                    // Only idToken is handled in this group; anything else returns at once with
                    // notImplemented.
                    if (call.method != "idToken"){
                        result.notImplemented()
                        return
                    }
                    // Missing arguments become empty strings. An empty serverClientId or nonce is
                    // rejected with error code failed before any request is built.
                    val clientId = call.argument<String>("serverClientId") ?: ""
                    val nonce = call.argument<String>("nonce") ?: ""
                    if (clientId.isEmpty() || nonce.isEmpty() ){
                        result.error("failed", "Konfigurasi Google tidak lengkap.", null)
                        return
                    }

                    // The request carries a single credential option, the one returned by V6.b_2
                    // for clientId and nonce.
                    val request = GetCredentialRequest.Builder().run {
                        addCredentialOption(V6.b_2(clientId, nonce))
                        build()
                    }
                    // res is shared by SignInCallback and by the catch path through
                    // ActivityPoster.postOnce, so both reply paths check the same flag.
                    val res = kotlin.jvm.internal.Ref.BooleanRef()

                    try {
                        // A fresh CancellationSignal is made for each call and not stored, so
                        // nothing in this handler cancels the request. Callbacks are delivered on
                        // the main executor.
                        val cancel = CancellationSignal()
                        val executor = ContextCompat.getMainExecutor(activity)
                        val onceCallback = SignInCallback(result, res, activity)
                        // Pilih provider yang cocok dgn request ini, lalu jalankan di atas.
                        CredentialManager.create(activity)
                            .getCredentialAsync(activity, request, cancel, executor, onceCallback)
                    } catch (e: Exception) {
                        // If creating the manager or starting the request throws, the exception is
                        // wrapped in a ResultTask with code 15. That task is handed to
                        // ActivityPoster.postOnce together with res.
                        ActivityPoster.postOnce(res, activity, ResultTask(15, result, e))
                    }
                }
                7 -> {
                    val context = activity
                    when (call.method) {
                        "copyToCache" -> {
                            val uriStr = call.argument<String>("uri")
                            // name defaults to file. The copy runs on activity.executor with the
                            // Result passed along, so this branch does not reply itself.
                            val name = call.argument<String>("name") ?: "file"
                            if (uriStr == null) {
                                result.error("saf", "uri kosong", null)
                                return
                            }
                            activity.executor.execute(app.camera.DispatchRunnable(activity, name, uriStr, result, 8))
                        }
                        "persistedTrees" -> {
                            val cr = context.contentResolver
                            // Only persisted grants that include read access are listed, each as
                            // its URI string. Write-only grants are left out.
                            val uris = cr.persistedUriPermissions
                                .filter { it.isReadPermission }
                                .map { p -> p.uri.toString() }
                            result.success(uris)
                        }
                        "readBytes" -> {
                            val uriStr = call.argument<String>("uri")
                            // max defaults to 8 MiB, which is 8 * 1024 * 1024 = 8,388,608 bytes.
                            // Any Number the caller passes is converted to Long, and the read runs
                            // on activity.executor.
                            val maxv = call.argument<Number>("max")?.toLong() ?: (8L * 1024 * 1024)
                            if (uriStr == null) {
                                result.error("saf", "uri kosong", null)
                                return
                            }
                            activity.executor.execute(BackgroundTask(activity, uriStr, maxv, result, 2))
                        }
                        "pickTree" -> {
                            // Only one folder picker may be open, because pendingResult doubles as
                            // the busy flag. A second pickTree while it is set gets error busy.
                            if (activity.pendingResult != null) {
                                result.error("busy", "Pemilih folder sudah terbuka", null)
                                return
                            }
                            // The Result and the picker options are kept on the activity, since
                            // this branch does not reply when the launch succeeds.
                            activity.pendingResult = result
                            activity.persistPermission = call.argument<Any>("persist") == true
                            // Extensions are lower-cased in the root locale and trimmed of dots at
                            // both ends, so ".JPG" and "jpg." both become "jpg". A missing list
                            // leaves the filter null rather than empty. max defaults to 2000.
                            activity.extensionFilter =
                                call.argument<List<String>>("exts")?.map {
                                    it.lowercase(java.util.Locale.ROOT).trim('.')
                                }?.toSet()
                            activity.maxResults = call.argument<Int>("max") ?: 2000
                            try {
                                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
                                    addFlags(
                                        Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                    )
                                    // Arahkan picker ke folder awal (argumen initial atau turunan waApp).
                                    val path = call.argument<String>("initial")
                                        ?: MainActivity.buildMediaPath(call.argument("waApp"))
                                    // The initial folder becomes a document on the primary
                                    // external-storage provider: path Download/x gives document id
                                    // primary:Download/x. EXTRA_INITIAL_URI exists only from API
                                    // 26, and a null path leaves the picker at its default
                                    // location.
                                    if (path != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        putExtra(
                                            DocumentsContract.EXTRA_INITIAL_URI,
                                            DocumentsContract.buildDocumentUri(
                                                "com.android.externalstorage.documents",
                                                "primary:$path"
                                            )
                                        )
                                    }
                                }
                                // Request code 1455 is the value the activity's result callback
                                // receives for this launch.
                                activity.startActivityForResult(intent, 1455)
                            } catch (e: Exception) {
                                // If the launch throws, pendingResult is cleared so the busy check
                                // does not block later pickTree calls.
                                activity.pendingResult = null
                                result.error("saf", e.message, null)
                            }
                        }
                        "releaseTree" -> {
                            // Only the read grant is released. A failure, such as releasing a
                            // grant that is not held, is swallowed, and the call answers true in
                            // every case.
                            try {
                                val treeUriStr = call.argument<String>("treeUri")
                                if (treeUriStr != null) {
                                    context.contentResolver.releasePersistableUriPermission(
                                        Uri.parse(treeUriStr),
                                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    )
                                }
                            } catch (_: Exception) {
                            }
                            result.success(true)
                        }
                        "listTree" -> {
                            val treeUriStr = call.argument<String>("treeUri")
                            val treeUri = treeUriStr?.let(Uri::parse)
                            if (treeUri == null) {
                                result.error("saf", "treeUri kosong", null)
                                return
                            }
                            val cr = context.contentResolver
                            // Pastikan izin masih ada sebelum memindai.
                            val still = cr.persistedUriPermissions.any {
                                it.uri == treeUri && it.isReadPermission
                            }
                            if (!still) {
                                result.error("perm", "Izin folder sudah tidak ada", null)
                                return
                            }
                            // Extensions get the same normalisation as in pickTree, and max again
                            // defaults to 2000. The listing itself runs on activity.executor.
                            val exts =
                                call.argument<List<String>>("exts")?.map {
                                    it.lowercase(Locale.ROOT).trim('.')
                                }?.toSet()
                            val max = call.argument<Int>("max") ?: 2000
                            activity.executor.execute(MainActivityTask(activity, treeUri, exts, max, result, 1))
                        }
                        else -> result.notImplemented()
                    }
                }
                9 -> {
                    when (call.method) {
                        "start" -> {
                            // types defaults to microphone alone, and WidgetRows.filterPermissions
                            // turns it into the list passed on. An empty list means nothing can
                            // start: that answers false and clears any parked share.
                            val types = call.argument<List<String>>("types") ?: listOf("microphone")
                            val need = WidgetRows.filterPermissions(activity, types)
                            if (need.isEmpty()) {
                                activity.pendingShare = null
                                result.success(false)
                            } else {
                                // If the activity is not yet at least STARTED, the title, text and
                                // list are parked in pendingShare and true is answered now.
                                // Otherwise any parked request is cleared, the service starts at
                                // once, and startFgsService's return value is the reply.
                                val stateOk =
                                    activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                                if (!stateOk) {
                                    activity.pendingShare =
                                        Triple(
                                            call.argument<Any>("title"),
                                            call.argument<Any>("text"),
                                            need
                                        )
                                    result.success(true) // ditunda sampai activity STARTED
                                } else {
                                    activity.pendingShare = null
                                    result.success(
                                        activity.startFgsService(need, call.argument<String>("title"), call.argument("text"))
                                    )
                                }
                            }
                        }
                        "stop" -> {
                            // stop clears any parked request as well as stopping
                            // RalvezoForegroundService, and it answers true in either case.
                            activity.pendingShare = null
                            activity.stopService(Intent(activity, RalvezoForegroundService::class.java))
                            result.success(true)
                        }
                        else -> result.notImplemented()
                    }
                }
                else -> {
                    // This group drives MeetingRecorderService through its companion instance.
                    // resume, pause and stop do nothing when no instance exists, yet still answer
                    // true.
                    when(call.method) {
                        "resume" -> {
                            val recorder = MeetingRecorderService.instance
                            recorder?.resume()
                            result.success(true)
                        }
                        "status" -> {
                            // Layanan jalan → kondisi langsung; kalau tidak, pakai status terakhir.
                            val live = MeetingRecorderService.instance
                            // A running instance answers with its live state map. Otherwise the
                            // last stored lastState is returned unchanged.
                            result.success(live?.buildStateMap() ?: MeetingRecorderService.lastState)
                        }
                        "battery" -> {
                            // Reports whether the app is exempt from battery optimisations,
                            // together with the device manufacturer, brand and SDK level.
                            val pm = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
                            result.success(
                                mapOf(
                                    "ignoringOptimizations" to
                                        pm.isIgnoringBatteryOptimizations(activity.packageName),
                                    "manufacturer" to Build.MANUFACTURER,
                                    "brand" to Build.BRAND,
                                    "sdk" to Build.VERSION.SDK_INT
                                )
                            )
                        }
                        "stop" -> {
                            val recorder = MeetingRecorderService.instance
                            recorder?.apply {
                                // stop sets stopReason to user and raises stopRequested on the
                                // instance rather than calling a stop method.
                                stopReason = "user"
                                stopRequested = true
                            }
                            result.success(true)
                        }
                        "pause" -> {
                            val recorder = MeetingRecorderService.instance
                            recorder?.pause("user")
                            result.success(true)
                        }
                        "start" -> {
                            // A start while an instance exists answers true without sending a new
                            // intent. Arguments such as dir or startIndex from this call are then
                            // ignored.
                            if (MeetingRecorderService.instance != null) {
                                result.success(true)
                                return
                            }
                            // Izin mikrofon wajib ada sebelum layanan dimulai.
                            val hasMic = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) ==
                                    PackageManager.PERMISSION_GRANTED
                            // RECORD_AUDIO is only checked here, not requested. Without it the
                            // call fails with error permission and lastState is left untouched.
                            if (!hasMic) {
                                result.error("permission", "Izin mikrofon diperlukan.", null)
                                return
                            }
                            // status reports "starting" until a running service can answer with
                            // live state; a start that fails puts the earlier state back.
                            val previousState = MeetingRecorderService.lastState
                            MeetingRecorderService.lastState = mapOf(
                                "state" to "starting",
                                "recordingId" to call.argument<Any>("recordingId")
                            )
                            val svcIntent = Intent(activity, MeetingRecorderService::class.java).apply {
                                putExtra("dir", call.argument<String>("dir"))
                                putExtra("recordingId", call.argument<String>("recordingId"))
                                putExtra("title", call.argument<String>("title"))
                                // The defaults are 16000 for sampleRate, 32000 for bitRate and
                                // 300-second segments. At these defaults a one-hour recording
                                // spans 3600 / 300 = 12 segments.
                                putExtra("sampleRate", call.argument<Int>("sampleRate") ?: 16000)
                                putExtra("bitRate", call.argument<Int>("bitRate") ?: 32000)
                                putExtra("segmentSeconds", call.argument<Int>("segmentSeconds") ?: 300)
                                // Lanjutan: indeks segmen awal dan offset durasi awal
                                // (0 = mulai dari nol).
                                putExtra("startIndex", call.argument<Int>("startIndex") ?: 0)
                                // startOffsetMs accepts any Number and is widened to Long, because
                                // an offset such as 5,000,000,000 ms does not fit in an Int.
                                putExtra(
                                    "startOffsetMs",
                                    call.argument<Number>("startOffsetMs")?.toLong() ?: 0L
                                )
                            }
                            try {
                                // Mulai sebagai foreground service.
                                ContextCompat.startForegroundService(activity, svcIntent)
                                result.success(true)
                            } catch (e: Exception) {
                                // Restoring previousState makes status report what it did before
                                // the failed start. The exception message becomes the fgs error
                                // text, with a fixed fallback when the message is null.
                                MeetingRecorderService.lastState = previousState
                                result.error("fgs", e.message ?: "Layanan perekam tidak bisa dimulai.", null)
                            }
                        }
                        "openBatterySettings" -> {
                            var opened = false
                            // The battery-optimisation list is tried first and the app details
                            // page is the fallback. opened is false only if both launches threw.
                            val candidates = listOf(
                                Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS),
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    "package:${activity.packageName}".toUri()
                                )
                            )
                            for (cand in candidates) {
                                try {
                                    activity.startActivity(cand.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                                    opened = true
                                    break
                                } catch (_: Exception) {
                                }
                            }
                            result.success(opened)
                        }
                        "openAutostart" -> {
                            // Halaman autostart vendor — berbeda per OEM, jadi cocokkan
                            // komponen yang diketahui lalu tumbang ke pengaturan aplikasi.
                            val intentArray = arrayOf(
                                Intent().setComponent(
                                    ComponentName(
                                        "com.miui.securitycenter", // Xiaomi
                                        "com.miui.permcenter.autostart.AutoStartManagementActivity"
                                    )
                                ),
                                Intent("miui.intent.action.OP_AUTO_START").addCategory(Intent.CATEGORY_DEFAULT),
                                Intent().setComponent(
                                    ComponentName(
                                        "com.coloros.safecenter", // OPPO / ColorOS
                                        "com.coloros.safecenter.permission.startup.StartupAppListActivity"
                                    )
                                ),
                                Intent().setComponent(
                                    ComponentName(
                                        "com.vivo.permissionmanager", // Vivo
                                        "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
                                    )
                                ),
                                Intent().setComponent(
                                    ComponentName(
                                        "com.huawei.systemmanager", // Huawei
                                        "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
                                    )
                                ),
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    "package:${activity.packageName}".toUri()
                                )
                            )
                            var opened = false
                            // Each vendor component is tried in order. A missing activity throws
                            // and moves the loop on to the next one, and the app details page at
                            // the end serves devices that have none of them.
                            for (cand in intentArray) {
                                try {
                                    activity.startActivity(cand.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                                    opened = true
                                    break
                                } catch (_: Exception) {
                                }
                            }
                            result.success(opened)
                        }
                        else -> result.notImplemented()
                    }
                }
            }
        }

    }
