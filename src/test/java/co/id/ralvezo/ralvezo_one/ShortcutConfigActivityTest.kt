/*
 * Tests the Shortcut widget's settings screen against a widget placed with nine shortcut features
 * on and chat off. Helpers walk the activity's view tree to find its checkboxes, the hint text and
 * the Simpan/Batal buttons by label. The first test ticks boxes in a set order, saves, and then
 * checks three things: the "shortcuts_<id>" preference, the activity's result, and the tile labels
 * the widget host now renders. The second test checks that cancelling, or opening without a widget
 * id, finishes with RESULT_CANCELED and writes nothing.
 */
package co.id.ralvezo.ralvezo_one

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Shortcut widget's settings screen, opened by the launcher with the new widget's id. */
@RunWith(RobolectricTestRunner::class)
class ShortcutConfigActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Places a Shortcut widget with every shortcut feature on except chat; returns its id. */
    private fun placeShortcutWidget(): Int {
        // signed_in and a non-zero synced_at are set because WidgetsTest shows that a widget
        // lacking them renders a gate card instead of its tiles.
        val data = JSONObject().put("signed_in", true).put("synced_at", 1L).put("feature_chat", false)
        listOf("assistant", "doc_scanner", "notes", "absensi", "meet_now", "recorder", "tasks", "drive", "ai")
            .forEach { data.put("feature_$it", true) }
        AppStart.placeWidget("RalvezoShortcutWidget", data)
        // The last id for the provider is taken as the widget just placed.
        return AppWidgetManager.getInstance(app).getAppWidgetIds(ComponentName(app, RalvezoShortcutWidget::class.java)).last()
    }

    /**
     * setup() drives the activity through create, start and resume, so its views exist and any
     * finish() in those steps has already happened.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(RalvezoShortcutConfigActivity::class.java, intent).setup().get()

    private fun configure(id: Int) = open(Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))

    /**
     * Lists the view and then each child's subtree depth-first, so checkboxes come out in layout
     * order.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * associateBy builds a LinkedHashMap, so keys keep layout order; two boxes with the same label
     * would leave only the later one.
     */
    private fun boxes(a: Activity) = views(a.window.decorView).filterIsInstance<CheckBox>().associateBy { it.text.toString() }

    /**
     * CheckBox is a subclass of Button, so it is excluded to find the plain button. first() throws
     * if no button has that text.
     */
    private fun button(a: Activity, text: String) = views(a.window.decorView).filterIsInstance<Button>().first { it.text == text && it !is CheckBox }

    /**
     * Reads the saved choice for one widget id, or null if nothing was saved.
     */
    private fun saved(id: Int) = app.getSharedPreferences("RalvezoWidgetConfig", Context.MODE_PRIVATE).getString("shortcuts_$id", null)

    @Test
    fun tickTwoAndSaveStoresTickOrderAndWidgetShowsThemFirst() {
        val id = placeShortcutWidget()
        val activity = configure(id)
        val boxes = boxes(activity)
        // Ten boxes are shown. Chat, switched off, has none.
        assertEquals(listOf("Asisten", "Scan", "Catatan", "Absen", "Meeting", "Rekam rapat", "Tugas", "Drive", "Cari", "Ralvezo AI"),
            boxes.keys.toList())
        // The defaults come ticked; with four ticked a fifth box is disabled until one is unticked.
        assertEquals(listOf("Asisten", "Scan", "Catatan", "Absen"), boxes.filterValues { it.isChecked }.keys.toList())
        assertFalse(boxes.getValue("Drive").isEnabled)
        // Trace: four ticked, so Drive is disabled. Unticking Asisten leaves three and enables it.
        // Unticking the other three leaves none, and ticking Tugas then Drive gives two, in that
        // order.
        boxes.getValue("Asisten").performClick()
        assertTrue(boxes.getValue("Drive").isEnabled)
        listOf("Scan", "Catatan", "Absen").forEach { boxes.getValue(it).performClick() }
        boxes.getValue("Tugas").performClick()
        boxes.getValue("Drive").performClick()
        assertTrue(views(activity.window.decorView).filterIsInstance<TextView>()
            .any { it.text == "Pilih hingga 4 (2/4). Urutan = urutan dicentang: Tugas · Drive" })
        button(activity, "Simpan").performClick()

        // The saved value is feature keys, not labels, comma-joined in tick order.
        assertEquals("tasks,drive", saved(id))
        assertTrue(activity.isFinishing)
        // The launcher only keeps a newly configured widget when the activity returns RESULT_OK
        // with EXTRA_APPWIDGET_ID.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(id, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        // Reads the labels from the widget view the shadow host holds after the save, taken from
        // the first two tiles' content descriptions.
        val tiles = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).let { v ->
            listOf(R.id.row0, R.id.row1).map { v.findViewById<View>(it).contentDescription.toString() }
        }
        assertEquals(listOf("Tugas", "Drive"), tiles)
    }

    @Test
    fun cancelAndInvalidIdFinishCanceledWithoutSaving() {
        val id = placeShortcutWidget()
        val activity = configure(id)
        button(activity, "Batal").performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // Cancelling must leave no "shortcuts_<id>" key behind.
        assertNull(saved(id))

        // No EXTRA_APPWIDGET_ID is given, so the activity must finish as canceled during setup
        // itself.
        val invalid = open(Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE))
        assertTrue(invalid.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(invalid).resultCode)
    }
}
