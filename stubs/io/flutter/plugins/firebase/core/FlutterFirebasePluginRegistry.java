// Stand-in for firebase_core's FlutterFirebasePluginRegistry: only the R8-renamed static helper
// app.ralvezo.worker.TaskDispatcher id 26 calls.
package io.flutter.plugins.firebase.core;

import app.registry.Registry;

public class FlutterFirebasePluginRegistry {
    public static void a(Registry registry) {
    }
}
