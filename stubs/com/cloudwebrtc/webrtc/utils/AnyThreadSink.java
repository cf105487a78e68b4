// Stand-in for flutter-webrtc's AnyThreadSink: an EventSink usable from any thread, which sends on the
// main thread. b(...) is the main-thread body of error().
package com.cloudwebrtc.webrtc.utils;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.EventChannel;

public final class AnyThreadSink implements EventChannel.EventSink {
    private final EventChannel.EventSink sink;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AnyThreadSink(EventChannel.EventSink sink) {
        this.sink = sink;
    }

    public static void b(AnyThreadSink self, String code, String message, Object details) {
        self.sink.error(code, message, details);
    }

    @Override
    public void success(Object event) {
        handler.post(() -> sink.success(event));
    }

    @Override
    public void error(String code, String message, Object details) {
        handler.post(() -> b(this, code, message, details));
    }

    @Override
    public void endOfStream() {
        handler.post(sink::endOfStream);
    }
}
