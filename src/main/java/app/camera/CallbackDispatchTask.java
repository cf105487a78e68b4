/*
 * Runnable that replays a deferred callback chosen by kind: a capture sequence completion, a lost
 * buffer for a request, or a video output change reported to the player. The three fields are
 * reused for different things per kind, so callers must pass the objects that the matching cast
 * expects.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

import analytics.AnalyticsCollector;
import analytics.EventTime;
import analytics.OutputEvent;
import events.ListenerEvent;
import pipeline.CaptureCallbackWrapper;
import player.PlayerListener;
import player.PlayerState;
import request.RequestListener;
import request.RequestMetadata;
import video.VideoBridge;

public final class CallbackDispatchTask implements Runnable {
    public final int kind;
    public final long templateId;
    public final Object timestamp;
    public final Object value;

    public CallbackDispatchTask(Object value, Object timestamp, long templateId, int kind) {
        this.kind = kind;
        this.value = value;
        this.timestamp = timestamp;
        this.templateId = templateId;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CaptureCallbackWrapper wrapper = (CaptureCallbackWrapper) this.value;
                CameraCaptureSession session = (CameraCaptureSession) this.timestamp;
                // Passes -1 as the sequence id and templateId as the frame number.
                wrapper.callback.onCaptureSequenceCompleted(session, -1, this.templateId);
                break;
            }
            case 1:
                ((RequestListener) this.value).onBufferLost((RequestMetadata) this.timestamp, this.templateId);
                break;
            default: {
                PlayerListener listener = ((VideoBridge) this.value).listener;
                Object output = this.timestamp;
                long position = this.templateId;
                PlayerState playerState = listener.playerState;
                AnalyticsCollector collector = playerState.analyticsCollector;
                EventTime eventTime = collector.currentEventTime();
                // The analytics collector gets the event for any output. Listeners hear of it only
                // when that output is still the player's current video output, which is checked by
                // identity.
                collector.sendEvent(eventTime, 26, new OutputEvent(eventTime, output, position));
                if (playerState.videoOutput == output) {
                    playerState.listeners.send(26, new ListenerEvent(28));
                }
                break;
            }
        }
    }
}
