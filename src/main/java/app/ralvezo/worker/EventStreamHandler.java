/*
 * Keeps HeartRateBle.eventSink pointing at the Flutter listener while one is attached and clears
 * it on cancel; CallbackRunnable reads that sink.
 */
package app.ralvezo.worker;

import io.flutter.plugin.common.EventChannel;

public final class EventStreamHandler implements EventChannel.StreamHandler {
    @Override
    public final void onCancel(Object arguments) {
        HeartRateBle.eventSink = null;
    }

    @Override
    public final void onListen(Object arguments, EventChannel.EventSink eventSink) {
        HeartRateBle.eventSink = eventSink;
    }
}
