// Stand-in for Flutter's PlatformViewsController: only the R8-renamed static helper
// app.ralvezo.worker.TaskDispatcher id 25 calls.
package io.flutter.plugin.platform;

public class PlatformViewsController {
    public static void b(PlatformViewsController controller) {
    }
}
