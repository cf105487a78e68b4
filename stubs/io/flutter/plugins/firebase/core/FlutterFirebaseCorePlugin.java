// Stand-in for firebase_core's FlutterFirebaseCorePlugin: the R8-renamed static helpers callers use.
// Firebase itself can't be had; the plugin keeps the options of each initialised app by name.
package io.flutter.plugins.firebase.core;

import java.util.HashMap;
import java.util.Map;

public class FlutterFirebaseCorePlugin {
    public final Map<String, GeneratedAndroidFirebaseCore.CoreFirebaseOptions> apps = new HashMap<>();

    /** initializeApp's background step: records the options under the app name and completes the task. */
    public static void k(FlutterFirebaseCorePlugin plugin, GeneratedAndroidFirebaseCore.CoreFirebaseOptions options,
            String appName, registry.Registry task) {
        try {
            synchronized (plugin.apps) {
                plugin.apps.put(appName, options);
            }
            task.setResult(options);
        } catch (Exception e) {
            task.setException(e);
        }
    }

    /** firebaseAppToMap's background step: completes the task with the app's response; no Firebase plugin
     *  registers constants here, so pluginConstants is empty. */
    public static void n(FlutterFirebaseCorePlugin plugin, v7.f_2 app, T6.k task) {
        Map<String, Object> response = new HashMap<>();
        response.put("pluginConstants", new HashMap<String, Object>());
        task.b(response);
    }
}
