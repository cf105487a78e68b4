/*
 * Builds the quick-action widget. It checks only the sign-in state, then keeps the fixed actions
 * whose feature is enabled and binds them as tiles through WidgetRows. The number of tiles and
 * whether labels show depend on the widget size. When the user is signed out, or no action passes
 * the feature filter, a gate view is returned instead.
 */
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

class RalvezoQuickWidget : BaseWidgetProvider() {
  override val sizes = listOf(SizeF(180f, 50f), SizeF(250f, 50f), SizeF(250f, 90f))
  override val defaultSize = SizeF(250f, 90f)

  val actions: List<RalvezoShortcut> = listOf(
    RalvezoShortcut("scan", "Scan", R.drawable.ic_qs_scan, "/scan", "doc_scanner"),
    RalvezoShortcut("record", "Rekam rapat", R.drawable.ic_qs_record, "/recorder", "recorder"),
    RalvezoShortcut("note", "Catatan", R.drawable.ic_qs_note, "/notes/new", "notes"),
    RalvezoShortcut("meet", "Meeting", R.drawable.ic_qs_meeting, "/meet/now", "meet_now"),
  )

  override fun buildRemoteViews(
    context: Context,
    prefs: SharedPreferences,
    widthDp: Float,
    heightDp: Float,
    appWidgetId: Int,
  ): RemoteViews {
    // Aksi cepat tak terikat satu fitur tunggal, jadi hanya status masuk yang diperiksa.
    val state = WidgetUtils.getGate(prefs)
      // Only SIGNED_OUT blocks the widget; any other gate state still renders tiles.
      if (state == SyncState.SIGNED_OUT) {
        return WidgetUtils.buildGateView(context, state, "aksi cepat")
      }

      val available = actions.filter { a ->
        val feature = a.feature
        // An action with a null feature is always kept. All four actions here name a feature, so
        // each one depends on hasFeature.
        if (feature == null) true else WidgetUtils.hasFeature(prefs, feature)
      }

      if (available.isEmpty()) {
        // With every feature off, LOCKED is passed explicitly, so the gate view reads as locked
        // rather than signed out.
        return WidgetUtils.buildGateView(context, SyncState.LOCKED, "Aksi cepat")
      }

      val views = RemoteViews(context.packageName, R.layout.widget_quick_actions)
      WidgetRows.bindRows(
        context,
        views,
        available,
        rowCount = if (widthDp < 220f) 3 else 4,
        showLabel = heightDp >= 70f,
      )
      return views
    }
  }
