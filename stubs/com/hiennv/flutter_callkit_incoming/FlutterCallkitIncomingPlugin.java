// Stand-in for flutter_callkit_incoming's plugin: only the static helper
// app.ralvezo.worker.TaskDispatcher id 18 calls.
package com.hiennv.flutter_callkit_incoming;

import android.os.Bundle;

public class FlutterCallkitIncomingPlugin {
    public static final Companion Companion = new Companion();

    public static void a(Bundle data) {
    }

    /** The plugin's companion: b forwards an event to the Dart side, absent here. */
    public static final class Companion {
        public void b(Object event) {
        }
    }
}
