// Stand-in for firebase_messaging's background executor: b(...) is the step that starts the background
// isolate for a callback handle. The Flutter engine can't be had, so the executor keeps what it was started with.
package io.flutter.plugins.firebase.messaging;

import io.flutter.embedding.engine.FlutterShellArgs;
import io.flutter.embedding.engine.loader.FlutterLoader;

public class FlutterFirebaseMessagingBackgroundExecutor {
    public volatile long callbackHandle;
    public volatile FlutterShellArgs shellArgs;

    public static void b(FlutterFirebaseMessagingBackgroundExecutor executor, FlutterLoader loader,
            FlutterShellArgs shellArgs, long callbackHandle) {
        executor.shellArgs = shellArgs;
        executor.callbackHandle = callbackHandle;
    }
}
