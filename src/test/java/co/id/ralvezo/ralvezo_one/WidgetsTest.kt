package co.id.ralvezo.ralvezo_one

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import app.ralvezo.worker.WidgetUtils
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The eleven home-screen widgets as the launcher places them (AppStart.placeWidget): data written to
 * the home-widget preferences, the widget's texts read back. The host shows the smallest size a
 * provider declares.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read once, so every timestamp in a test is relative to the same instant. today uses
     * Locale.US and yyyy-MM-dd to match the "d" and "*_day" values.
     */
    private val now = System.currentTimeMillis()
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    /**
     * Every card built here is signed in and synced now, the two values whose absence the gate
     * test turns into a gate card. Each name given sets feature_<name> to true.
     */
    private fun data(vararg features: String) = JSONObject().put("signed_in", true).put("synced_at", now)
        .apply { features.forEach { put("feature_$it", true) } }

    /**
     * Lists reach the widgets as JSON array strings under keys such as tasks_json.
     */
    private fun json(vararg items: JSONObject) = JSONArray(items.toList()).toString()

    private fun obj(vararg kv: Pair<String, Any>) = JSONObject(kv.toMap())

    private fun place(name: String, data: JSONObject) = AppStart.placeWidget(name, data)

    private fun view(name: String): View {
        val manager = AppWidgetManager.getInstance(app)
        // Finds the provider by its simple class name in the app package and takes its newest
        // widget id.
        val ids = manager.getAppWidgetIds(ComponentName(app, "co.id.ralvezo.ralvezo_one.$name"))
        return shadowOf(manager).getViewFor(ids.last())
    }

    /** The labels of the visible shortcut tiles (icon-only at the small size). */
    private fun tiles(view: View) = listOf(R.id.row0, R.id.row1, R.id.row2, R.id.row3)
        .map { view.findViewById<View>(it) }.filter { it.visibility == View.VISIBLE }.map { it.contentDescription.toString() }

    /**
     * Clicking fires the view's pending intent. Robolectric records the resulting start, which
     * nextStartedActivity returns.
     */
    private fun tap(view: View, id: Int): Intent {
        view.findViewById<View>(id).performClick()
        return shadowOf(app).nextStartedActivity
    }

    private fun assertOpens(route: String, intent: Intent) {
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        assertEquals(WidgetUtils.LAUNCH_ACTION, intent.action)
        assertEquals("archaone://widget$route", intent.dataString)
    }

    @Test
    fun quickShowsEnabledActionsAndOpensTheTappedOne() {
        // Only Scan and Catatan are enabled, so they fill row0 and row1, and tapping row1 opens
        // the new-note route.
        place("RalvezoQuickWidget", data("doc_scanner", "notes"))
        assertEquals(listOf("Scan", "Catatan"), tiles(view("RalvezoQuickWidget")))
        assertOpens("/notes/new", tap(view("RalvezoQuickWidget"), R.id.row1))
    }

    @Test
    fun shortcutFillsDefaultsWithoutFeatureWithFallbacks() {
        // Of the defaults seen in the settings screen (Asisten, Scan, Catatan, Absen), only the
        // two enabled ones remain. Cari, which has no feature flag here, follows them.
        place("RalvezoShortcutWidget", data("assistant", "notes"))
        assertEquals(listOf("Asisten", "Catatan", "Cari"), tiles(view("RalvezoShortcutWidget")))
    }

    @Test
    fun tasksListsOverdueBeforeUndatedWithOpenCount() {
        // The undated task comes first in the input, yet the one due an hour ago is shown, under
        // "Lewat". The "3 terbuka" count comes from tasks_open, not from the two rows.
        val tasks = json(obj("t" to "Tanpa tanggal"), obj("t" to "Lapor pajak", "due" to now - 3_600_000))
        val texts = place("RalvezoTasksWidget", data("tasks").put("tasks_json", tasks).put("tasks_open", 3))
        assertEquals(listOf("TUGAS & PENGINGAT", "3 terbuka", "Lewat", "Lapor pajak"), texts)
    }

    @Test
    fun tenderShowsScoreRowWithoutFeatureKeyAndRowOpensTheTender() {
        // data() is called without "tender", yet the card renders. sc 85 becomes the score text,
        // and id T7 goes into the row's route.
        val tenders = json(obj("id" to "T7", "t" to "Pengadaan server", "dl" to "Tutup 5 hari", "sc" to 85))
        val texts = place("RalvezoTenderWidget", data().put("tender_json", tenders))
        assertEquals(listOf("RADAR TENDER", "Peluang terbuka", "85", "Pengadaan server"), texts)
        assertOpens("/insights/tenders/T7", tap(view("RalvezoTenderWidget"), R.id.item_0))
    }

    @Test
    fun agendaListsTodaysMeetingsOnly() {
        val at = now - 60_000
        // Only the meeting a minute ago counts as today; the one two days ahead is dropped, giving
        // "1 meeting". Its time is shown through WidgetUtils.formatTime.
        val meetings = json(obj("at" to at, "t" to "Rapat koordinasi"), obj("at" to now + 2 * 86_400_000L, "t" to "Lusa"))
        val texts = place("RalvezoAgendaWidget", data("meet").put("agenda_json", meetings))
        assertEquals(listOf("JADWAL HARI INI", "1 meeting", WidgetUtils.formatTime(at), "Rapat koordinasi"), texts)
    }

    @Test
    fun announceShowsMandatoryCountAndRow() {
        // "m" true marks the row "Wajib". ann_pending 1 gives "1 wajib dibaca".
        val anns = json(obj("t" to "Libur nasional", "m" to true, "at" to now - 7_200_000))
        val texts = place("RalvezoAnnounceWidget", data("announcements").put("ann_json", anns).put("ann_pending", 1))
        assertEquals(listOf("PENGUMUMAN", "1 wajib dibaca", "1", "Wajib", "Libur nasional"), texts)
    }

    @Test
    fun leaveShowsBalanceAndPending() {
        // The leave values are strings and are shown as given, with " hari" after the balance.
        val d = data("leave").put("leave_avail", "12").put("leave_used", "3").put("leave_pending", "1")
        assertEquals(listOf("SALDO CUTI", "12 hari", "Terpakai 3 · diproses 1"), place("RalvezoLeaveWidget", d))
    }

    @Test
    fun calendarSkipsPastEntriesAndRowOpensItsDate() {
        // The entry dated 2000-01-01 is dropped as past. Today's entry is labelled "Hari ini", and
        // its row opens the calendar at that date.
        val cal = json(obj("d" to "2000-01-01", "t" to "Lama"), obj("d" to today, "t" to "Rapat bulanan", "k" to "meeting"))
        val d = data("calendar").put("cal_json", cal).put("cal_next", "Hari libur").put("cal_next_days", 3)
        assertEquals(listOf("KALENDER & LIBUR", "Hari libur", "Hari ini", "Rapat bulanan"), place("RalvezoCalendarWidget", d))
        assertOpens("/calendar?date=$today", tap(view("RalvezoCalendarWidget"), R.id.item_0))
    }

    @Test
    fun absenShowsTodaysClockInAndOffersClockOut() {
        // att_day is today and att_state is "in", so the card shows the stored title and subtitle
        // and offers Pulang.
        val d = data("absensi").put("att_day", today).put("att_state", "in")
            .put("att_title", "Masuk 08:02").put("att_sub", "Kantor pusat")
        assertEquals(listOf("ABSENSI", "Masuk 08:02", "Kantor pusat", "Pulang"), place("RalvezoAbsenWidget", d))
    }

    @Test
    fun gameShowsTodaysProgressAndStreak() {
        // game_day is today, so progress reads done/total (1/3) and the streak count goes into its
        // line.
        val d = data("games").put("game_day", today).put("game_done", 1).put("game_total", 3).put("game_streak", 4)
        assertEquals(listOf("GAME HARIAN", "1/3 misi", "Streak 4 hari — jangan putus!"), place("RalvezoGameWidget", d))
    }

    @Test
    fun aiShowsItsPrompt() {
        assertEquals(listOf("Tanya…"), place("RalvezoAiWidget", data("ai")))
    }

    @Test
    fun gatesShowSignedOutUnsyncedAndLockedCards() {
        // With signed_in false the card asks the user to sign in, and tapping its background opens
        // the root route.
        assertEquals(listOf("Belum masuk", "Masuk ke aplikasi untuk memakai Tugas & pengingat."),
            place("RalvezoTasksWidget", JSONObject().put("signed_in", false)))
        assertOpens("/", tap(view("RalvezoTasksWidget"), android.R.id.background))
        // Signed in and enabled but with no synced_at, the card shows the not-yet-synced message.
        assertEquals(listOf("Belum tersinkron", "Buka aplikasi untuk memuat Game."),
            place("RalvezoGameWidget", JSONObject().put("signed_in", true).put("feature_games", true)))
        // All four quick actions are turned off, so the card shows the locked message even though
        // the user is signed in and synced.
        val off = data().apply { listOf("doc_scanner", "recorder", "notes", "meet_now").forEach { put("feature_$it", false) } }
        assertEquals(listOf("Fitur terkunci", "Aksi cepat belum aktif untuk akun Anda."), place("RalvezoQuickWidget", off))
    }

    @Test
    fun largerCardShowsMoreRowsSubTextsAndDueLine() {
        val tasks = json(obj("t" to "Lapor pajak", "s" to "Keuangan", "due" to now - 3_600_000), obj("t" to "Tanpa tanggal"))
        // The prefs are written with commit(), which is synchronous, because buildRemoteViews
        // reads them straight away. tasks_open is left out, and the count reads "2 terbuka" from
        // the two rows.
        val prefs = WidgetUtils.getWidgetPreferences(app)
        prefs.edit().putBoolean("signed_in", true).putLong("synced_at", now).putBoolean("feature_tasks", true)
            .putString("tasks_json", tasks).commit()
        val views = RalvezoTasksWidget().buildRemoteViews(app, prefs, 250f, 260f, 1)
        // apply() inflates the RemoteViews into a FrameLayout parent so their texts can be read.
        // "Keuangan" comes from the "s" field, and "—" stands where the undated task has no due
        // time.
        assertEquals(listOf("TUGAS & PENGINGAT", "2 terbuka", "1 jatuh tempo hari ini", "Lewat", "Lapor pajak", "Keuangan",
            "—", "Tanpa tanggal"), AppStart.texts(views.apply(app, FrameLayout(app))))
    }
}
