/*
 * Keeps ActivityTracker.eventSink pointing at the Flutter listener while one is attached and
 * clears it when the stream is cancelled.
 */
package app.ralvezo.worker;

import io.flutter.plugin.common.EventChannel;

public final class SinkStreamHandler implements EventChannel.StreamHandler {
    @Override
    public final void onCancel(Object arguments) {
        ActivityTracker.eventSink = null;
    }

    @Override
    public final void onListen(Object arguments, EventChannel.EventSink eventSink) {
        ActivityTracker.eventSink = eventSink;
    }
}
