package co.id.ralvezo.ralvezo_one

import android.content.Context
import android.content.SharedPreferences
import android.util.SizeF
import android.widget.RemoteViews
import app.ralvezo.worker.RalvezoShortcut
import app.ralvezo.worker.BaseWidgetProvider
import app.ralvezo.worker.SyncState
import app.ralvezo.worker.WidgetRows
import app.ralvezo.worker.WidgetUtils

/**
 * Pintasan — N pintasan yang bisa user pilih.
 *
 * Default 4 pintasan: asisten/scan/catatan/absen.
 */
class RalvezoShortcutWidget : BaseWidgetProvider() {

  override val sizes = listOf(SizeF(180f, 50f), SizeF(250f, 50f), SizeF(250f, 90f))
  override val defaultSize = SizeF(250f, 90f)

  companion object {
    @JvmField val allShortcuts: List<RalvezoShortcut> = listOf(
      RalvezoShortcut("assistant", "Asisten", R.drawable.ic_qs_assistant, "/assistant", "assistant"),
      RalvezoShortcut("scan", "Scan", R.drawable.ic_qs_scan, "/scan", "doc_scanner"),
      RalvezoShortcut("note", "Catatan", R.drawable.ic_qs_note, "/notes/new", "notes"),
      RalvezoShortcut("absen", "Absen", R.drawable.ic_qs_absen, "/absensi/clock", "absensi"),
      RalvezoShortcut("meet", "Meeting", R.drawable.ic_qs_meeting, "/meet/now", "meet_now"),
      RalvezoShortcut("record", "Rekam rapat", R.drawable.ic_qs_record, "/recorder", "recorder"),
      RalvezoShortcut("tasks", "Tugas", R.drawable.ic_qs_tasks, "/tasks", "tasks"),
      RalvezoShortcut("drive", "Drive", R.drawable.ic_qs_drive, "/drive", "drive"),
      RalvezoShortcut("search", "Cari", R.drawable.ic_qs_search, "/search", null),
      RalvezoShortcut("ai", "Ralvezo AI", R.drawable.ic_qs_ai, "/ai", "ai"),
      RalvezoShortcut("chat", "Pesan", R.drawable.ic_qs_chat, "/chat", "chat"),
    )

    /** Default selection. */
    val defaultShortcutIds = listOf("assistant", "scan", "note", "absen")
  }

  override fun buildRemoteViews(
    context: Context,
    prefs: SharedPreferences,
    widthDp: Float,
    heightDp: Float,
    appWidgetId: Int,
  ): RemoteViews {
    // Pintasan tak terikat satu fitur tunggal; fitur dipakai di bawah untuk menyaring tile.
    val state = WidgetUtils.getGate(prefs)
    if (state == SyncState.SIGNED_OUT) {
      return WidgetUtils.buildGateView(context, state, "pintasan")
    }

    // Widget id 0, the preview, uses the default ids. An id not found in allShortcuts is dropped,
    // not kept as a blank.
    val saved = if (appWidgetId == 0) {
      // 0 → default selection.
      defaultShortcutIds.mapNotNull { id -> allShortcuts.firstOrNull { s -> s.key == id } }
    } else {
      // Otherwise load the saved selection for this widget.
      WidgetRows.loadShortcuts(context, appWidgetId)
    }
    // Drop shortcuts whose feature is disabled.
    val shortcuts = saved.filter { s ->
      val feature = s.feature
      // A saved shortcut whose feature is now disabled is removed here, and its place is refilled
      // below.
      if (feature == null) true else WidgetUtils.hasFeature(prefs, feature)
    }

    // Fill empty slots with fallback shortcuts up to 4.
    val fallback = allShortcuts.filter { fb ->
      shortcuts.none { s -> s.key == fb.key } && (
        fb.feature == null || WidgetUtils.hasFeature(prefs, fb.feature)
      )
    }
    // Saved picks come first and fill-ins after, capped at 4. With 2 valid saved picks, the first
    // 2 fallbacks are added. The result has fewer than 4 only when too few features are enabled.
    val finalShortcuts = (shortcuts + fallback).take(4)

    val views = RemoteViews(context.packageName, R.layout.widget_shortcut)
    WidgetRows.bindRows(
      context,
      views,
      finalShortcuts,
      rowCount = if (widthDp < 220f) 3 else 4,
      showLabel = heightDp >= 70f,
    )
    return views
  }

  /** When user removes a shortcut widget, also cleanup its saved config. */
  override fun onDeleted(context: Context, appWidgetIds: IntArray) {
    // Base cleanup runs before this widget's own keys are removed.
    super.onDeleted(context, appWidgetIds)
    val prefs = context.getSharedPreferences("RalvezoWidgetConfig", Context.MODE_PRIVATE)
    val editor = prefs.edit()
    for (id in appWidgetIds) {
      editor.remove("shortcuts_$id")
    }
    // All ids go through one editor. apply() writes in the background without blocking.
    editor.apply()
  }
}
