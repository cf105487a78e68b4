// Stand-in for firebase_messaging's FlutterFirebaseMessagingPlugin: the R8-renamed static helper
// app.runner.DispatchRunnable kind 8 calls. Firebase Messaging can't be had; the arguments are kept.
package io.flutter.plugins.firebase.messaging;

import T6.k;
import java.util.HashMap;
import java.util.Map;

public class FlutterFirebaseMessagingPlugin {
    public final Map<Object, Object> settings = new HashMap<>();

    /** A settings call's background step: keeps the arguments and completes the task with null. */
    public static void p(FlutterFirebaseMessagingPlugin plugin, Map<?, ?> arguments, k task) {
        synchronized (plugin.settings) {
            plugin.settings.putAll(arguments);
        }
        task.b(null);
    }
}
