// Stand-in for a plugin stream handler that re-sends its last value (DispatchRunnable kind 23).
package app.stream;

import io.flutter.plugin.common.EventChannel;

public class ValueStreamHandler {
    public EventChannel.EventSink eventSink;
    public Object lastValue;
}
