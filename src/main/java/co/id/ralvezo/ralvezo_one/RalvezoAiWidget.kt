/*
 * Builds the AI entry card, where each tappable element launches its own route. The layout is
 * fixed, and only visibility and text change with size. A width of 220 or more gives the full
 * prompt label. A height of 100 or more shows the hints row. The assistant pill needs both the
 * "assistant" feature and a width of 220 or more.
 */
package co.id.ralvezo.ralvezo_one

import app.ralvezo.worker.BaseWidgetProvider
import app.ralvezo.worker.SyncState
import app.ralvezo.worker.WidgetUtils
import android.content.Context
import android.content.SharedPreferences
import android.util.SizeF
import android.view.View
import android.widget.RemoteViews

class RalvezoAiWidget : BaseWidgetProvider() {

    // Ukuran yang didukung beserta ukuran bawaan widget AI.
    val aiSizes = listOf(
        SizeF(180f, 60f),
        SizeF(250f, 60f),
        SizeF(250f, 110f)
    )
    /**
     * The default equals the largest listed size, 250x110, which passes both the width and height
     * thresholds used below.
     */
    val aiDefaultSize = SizeF(250f, 110f)

    override val sizes: List<SizeF> get() = aiSizes
    override val defaultSize: SizeF get() = aiDefaultSize

    override fun buildRemoteViews(
        context: Context,
        prefs: SharedPreferences,
        width: Float,
        height: Float,
        appWidgetId: Int,
    ): RemoteViews {
        val gate = WidgetUtils.getGate(prefs, listOf("ai"))
        if (gate != SyncState.OK) return WidgetUtils.buildGateView(context, gate, "Ralvezo AI")

        val views = RemoteViews(context.packageName, R.layout.widget_ai)
        
        // Dynamic Label
        val hasAIText = width >= 220f
        // The 180-wide size shows "Tanya…", and both 250-wide sizes show the full label.
        views.setTextViewText(R.id.widget_open_label, if (hasAIText) "Tanya Ralvezo AI…" else "Tanya…")
        
        // Hide hints when the card is shorter than 100dp.
        views.setViewVisibility(R.id.widget_hints_row, if (height >= 100f) View.VISIBLE else View.GONE)
        
        // Assistant button only when the feature is enabled and the card is wide enough.
        views.setViewVisibility(R.id.widget_assistant_pill, 
            if (WidgetUtils.hasFeature(prefs, "assistant") && width >= 220f) View.VISIBLE else View.GONE)

        // Wire PendingIntents
        views.setOnClickPendingIntent(R.id.widget_open_cta, WidgetUtils.createLaunchPendingIntent(context, "/ai"))
        // The mic and hint buttons open the same "/ai" route, with query flags added to pick voice
        // input or today's briefing.
        views.setOnClickPendingIntent(R.id.widget_mic, WidgetUtils.createLaunchPendingIntent(context, "/ai?voice=1"))
        views.setOnClickPendingIntent(R.id.widget_hint_today, WidgetUtils.createLaunchPendingIntent(context, "/ai?briefing=today"))
        // The pill's intent is set even while the pill is hidden, so showing it needs no extra
        // wiring.
        views.setOnClickPendingIntent(R.id.widget_assistant_pill, WidgetUtils.createLaunchPendingIntent(context, "/assistant"))
        
        // Fallback click for remaining areas.
        views.setOnClickPendingIntent(android.R.id.background, WidgetUtils.createLaunchPendingIntent(context, "/ai"))

        return views
    }
}
