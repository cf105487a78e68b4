// Stand-in for flutter-webrtc's FrameCapturer: only the static helper
// app.ralvezo.worker.TaskDispatcher id 14 calls.
package com.cloudwebrtc.webrtc.record;

public class FrameCapturer {
    public static void a(FrameCapturer capturer) {
    }
}
