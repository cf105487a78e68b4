/*
 * Turns activity-recognition broadcasts into events on the shared ActivityTracker sink. The most
 * probable activity is collapsed to one of five labels and sent with its confidence and time.
 * Nothing is sent when the intent carries no result or no sink is attached.
 */
package app.ralvezo.worker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.DetectedActivity

/** Penerima siaran pembaru aktivitas. */
class ActivityReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) return
        if (!ActivityRecognitionResult.hasResult(intent)) return
        val result = ActivityRecognitionResult.extractResult(intent) ?: return
        val most = result.mostProbableActivity
        // With no sink listening, the update is dropped, not queued.
        val sink = ActivityTracker.eventSink ?: return

        val type = when (most.type) {
            DetectedActivity.IN_VEHICLE -> "in_vehicle"
            DetectedActivity.ON_BICYCLE -> "on_bicycle"
            // Walking and running fold into "on_foot", and any other type falls to "unknown".
            DetectedActivity.ON_FOOT, DetectedActivity.WALKING, DetectedActivity.RUNNING -> "on_foot"
            DetectedActivity.STILL -> "still"
            else -> "unknown"
        }
        sink.success(mapOf(
            "type" to type,
            "confidence" to most.confidence,
            "t" to result.getTime(),
        ))
    }
}
