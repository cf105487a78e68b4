/*
 * Runs one of two deliveries chosen by kind: 0 pushes the payload to HeartRateBle's event sink,
 * and any other value passes it to FlutterCallkitIncomingPlugin.Companion.b.
 */
package app.ralvezo.worker;

import com.hiennv.flutter_callkit_incoming.FlutterCallkitIncomingPlugin;

import io.flutter.plugin.common.EventChannel;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public CallbackRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EventChannel.EventSink eventSink = HeartRateBle.eventSink;
                // The sink is null while no Flutter listener is attached (EventStreamHandler
                // clears it on cancel), and the payload is then dropped.
                if (eventSink != null) {
                    eventSink.success(this.payload);
                }
                break;
            default:
                FlutterCallkitIncomingPlugin.Companion.b(this.payload);
                break;
        }
    }
}
