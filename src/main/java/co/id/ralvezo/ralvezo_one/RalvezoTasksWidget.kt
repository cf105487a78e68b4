/*
 * Lists tasks and reminders from tasks_json. Each object becomes a row with a status label, title,
 * sub text, route and a red tint when overdue, paired with its due time so the rows can be sorted
 * soonest first. A running count of items due today or overdue feeds the header's supporting line.
 * The open count is the larger of the stored tasks_open value and the number of rows. The add
 * button and background routes depend on which of the two features is enabled.
 */
package co.id.ralvezo.ralvezo_one

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.RemoteViews
import java.text.SimpleDateFormat
import java.util.Date
import app.ralvezo.worker.BaseWidgetProvider
import app.ralvezo.worker.ShortcutRow
import app.ralvezo.worker.SyncState
import app.ralvezo.worker.WidgetUtils

/**
 * Tugas & Pengingat.
 *
 * Sumber data: "tasks_json" — objek {t, s, due, allDay, r}.
 */
class RalvezoTasksWidget : BaseWidgetProvider() {

  override fun buildRemoteViews(
    context: Context,
    prefs: SharedPreferences,
    widthDp: Float,
    heightDp: Float,
    appWidgetId: Int,
  ): RemoteViews {
    val state = WidgetUtils.getGate(prefs, listOf("tasks", "reminders"))
      if (state != SyncState.OK) {
        return WidgetUtils.buildGateView(context, state, "Tugas & pengingat")
      }

      val now = System.currentTimeMillis()
      // Together these bound the half-open window [startToday, startTomorrow) that isToday tests
      // against.
      val startToday = WidgetUtils.getStartOfDayMillis(0)
      val startTomorrow = WidgetUtils.getStartOfDayMillis(1)
      var dueToday = 0

      val items = WidgetUtils.getJsonArray(prefs, "tasks_json").let { a ->
        (0 until a.length()).mapNotNullTo(ArrayList<Pair<Long, ShortcutRow>>()) { i ->
          val o = a.optJSONObject(i) ?: return@mapNotNullTo null
          var due = o.optLong("due", 0)
          val allDay = o.optBoolean("allDay", false)
          val hasDue = due > 0
          val isToday = hasDue && due in startToday until startTomorrow
          // All-day items become overdue only once their day has passed, while timed items are
          // overdue as soon as now passes due. A 09:00 task checked at 10:00 is both today and
          // overdue, yet dueToday counts it once.
          val isOverdue = hasDue && if (allDay) due < startToday else due < now
          if (isToday || isOverdue) dueToday++

          val st = when {
            !hasDue -> "—"
            isOverdue -> "Lewat"
            isToday -> if (allDay) "Hari ini" else WidgetUtils.formatTime(due)
            else -> SimpleDateFormat("d MMM", WidgetUtils.indonesiaLocale).format(Date(due))
          }
          // Undated tasks get Long.MAX_VALUE so the sort puts them last. This runs after the label
          // is chosen, so they still show "—".
          if (!hasDue) due = Long.MAX_VALUE

          val tint = if (isOverdue) context.getColor(R.color.widget_error) else null
          Pair(due, ShortcutRow(st, o.optString("t", "Tugas"), o.optString("s"), o.optString("r", "/tasks").ifEmpty { "/tasks" }, tint))
        }
      }
      // sortBy is stable, so tasks with equal due times, including all undated ones, keep their
      // JSON order.
      if (items.size > 1) items.sortBy { it.first }

      // maxOf keeps the header from reporting fewer open tasks than the rows actually listed.
      val open = maxOf(WidgetUtils.getIntPref(prefs, "tasks_open"), items.size)

      val views = RemoteViews(context.packageName, R.layout.widget_tasks)
      // Below 160 dp the supporting line is dropped and the smaller size value, 78, is passed to
      // computeSizeBucket.
      val compact = heightDp < 160f
      val sub = if (open == 0) "Semua beres" else "$open terbuka"
      val supporting: String? = when {
        compact -> null
        dueToday > 0 -> "$dueToday jatuh tempo hari ini"
        else -> "Tidak ada tenggat hari ini"
      }
      WidgetUtils.bindHeader(views, "TUGAS & PENGINGAT", sub, supporting, 0)

      WidgetUtils.fillItemRows(
        context,
        views,
        items.map { it.second },
        WidgetUtils.computeSizeBucket(heightDp, if (compact) 78f else 96f),
        widthDp >= 220f,
        true,
      )
      // The empty message needs at least 140 dp of height, even when there are no rows.
      views.setViewVisibility(R.id.widgetEmpty, if (items.isEmpty() && heightDp >= 140f) View.VISIBLE else View.GONE)
      WidgetUtils.bindUpdatedText(prefs, views, heightDp >= 240f, "tasks_updated")

      // Tombol tambah: /reminders bila fitur `reminders` aktif, selain itu /office/tasks/new.
      views.setOnClickPendingIntent(R.id.widgetAddButton, WidgetUtils.createLaunchPendingIntent(context,
        if (WidgetUtils.hasFeature(prefs, "reminders")) "/reminders?new=1" else "/office/tasks/new"))
      views.setViewVisibility(R.id.widgetAddButton, if (widthDp >= 180f) View.VISIBLE else View.GONE)
      // The background opens /tasks when that feature is on, otherwise /reminders.
      views.setOnClickPendingIntent(android.R.id.background, WidgetUtils.createLaunchPendingIntent(context,
        if (WidgetUtils.hasFeature(prefs, "tasks")) "/tasks" else "/reminders"))
      return views
    }
}
