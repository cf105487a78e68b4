/*
 * Checks the shared widget refresh through WorkManager's unique-work records and by running
 * WidgetRefreshWorker directly. placeWidget writes home-widget data, creates a widget and pumps
 * the host. remove undoes a placement the way the launcher and Android do, and state reads the
 * states recorded under WidgetUtils.REFRESH_WORK.
 */
package app.ralvezo.worker

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import co.id.ralvezo.ralvezo_one.AppStart
import co.id.ralvezo.ralvezo_one.RalvezoGameWidget
import co.id.ralvezo.ralvezo_one.RalvezoLeaveWidget
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The shared widget refresh: scheduled with the first widget, cancelled with the last, re-rendering all. */
@RunWith(RobolectricTestRunner::class)
class WidgetRefreshTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)
    private val data = JSONObject().put("signed_in", true).put("synced_at", 1L)
        .put("feature_games", true).put("feature_leave", true)

    private fun state() = runBlocking {
        // first() takes the flow's current value, so the call returns once WorkManager answers; an
        // empty list means the work was never enqueued.
        WorkManager.getInstance(app).getWorkInfosForUniqueWorkFlow(WidgetUtils.REFRESH_WORK).first().map { it.state }
    }

    /**
     * single() requires exactly one placed widget of that provider.
     */
    private fun id(cls: Class<*>) = manager.getAppWidgetIds(ComponentName(app, cls)).single()

    /** The launcher removes a widget: the host forgets it, then tells the provider as Android does. */
    private fun remove(provider: AppWidgetProvider) {
        val id = id(provider.javaClass)
        // widgetInfos is the shadow manager's private map, reached by reflection; after removal
        // getAppWidgetIds no longer returns this id.
        ReflectionHelpers.getField<MutableMap<Int, Any>>(shadowOf(manager), "widgetInfos").remove(id)
        provider.onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        provider.onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED))
    }

    @Test
    fun firstWidgetSchedulesRefreshAndLastRemovedCancelsIt() {
        assertEquals(emptyList<WorkInfo.State>(), state())
        AppStart.placeWidget("RalvezoGameWidget", data)
        assertEquals(listOf(WorkInfo.State.ENQUEUED), state())
        AppStart.placeWidget("RalvezoLeaveWidget", data)
        remove(RalvezoGameWidget())
        // One widget is still placed, so the refresh stays enqueued.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), state())
        remove(RalvezoLeaveWidget())
        assertEquals(listOf(WorkInfo.State.CANCELLED), state())
    }

    @Test
    fun refreshRendersEveryPlacedWidgetFromCurrentData() {
        AppStart.placeWidget("RalvezoGameWidget", data)
        AppStart.placeWidget("RalvezoLeaveWidget", data)
        // Written after placement, so the texts checked below come from the worker run, not from
        // placeWidget.
        WidgetUtils.getWidgetPreferences(app).edit().putInt("game_total", 2).putString("leave_avail", "7").commit()
        WidgetRefreshWorker(app, WorkerParameters(WidgetUtils.REFRESH_WORK)).doWork()
        // game_total 2 renders as 0/2, and the leave widget's second text shows leave_avail 7 in
        // days.
        assertEquals(listOf("GAME HARIAN", "0/2 misi", "Misi baru setiap hari"),
            AppStart.texts(shadowOf(manager).getViewFor(id(RalvezoGameWidget::class.java))))
        assertEquals("7 hari", AppStart.texts(shadowOf(manager).getViewFor(id(RalvezoLeaveWidget::class.java)))[1])
    }
}
