// Stand-in for a plugin call handler holding its pending result (DispatchRunnable kind 25).
package app.channel;

import io.flutter.plugin.common.MethodChannel;

public class PendingCallHandler {
    public MethodChannel.Result result;
}
