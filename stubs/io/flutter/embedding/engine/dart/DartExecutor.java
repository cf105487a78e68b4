// Stand-in for the Flutter engine's DartExecutor. No Dart code runs here: it is the messenger that
// holds the handlers registered per channel, and it delivers the calls the Dart side would send.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DartExecutor implements BinaryMessenger {
    private final Map<String, Object> handlers = new LinkedHashMap<>();
    private final List<String> sentToDart = new ArrayList<>();

    @Override
    public void setMessageHandler(String channel, Object handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    @Override
    public Object getMessageHandler(String channel) {
        return handlers.get(channel);
    }

    /** No Dart code runs here: calls sent to the Dart side are kept, in order, for the start to show. */
    @Override
    public void send(String channel, MethodCall call) {
        sentToDart.add(channel + " " + call.method);
    }

    public List<String> getSentToDart() {
        return sentToDart;
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    /** The channel names that have a handler, in registration order. */
    public Iterable<String> getChannels() {
        return handlers.keySet();
    }

    /** Sends a method call to the handler of the channel, as the Dart side's invokeMethod does. */
    public void invokeMethod(String channel, String method, Object arguments, MethodChannel.Result result) {
        Object handler = handlers.get(channel);
        if (!(handler instanceof MethodChannel.MethodCallHandler)) {
            result.notImplemented();
            return;
        }
        ((MethodChannel.MethodCallHandler) handler).onMethodCall(new MethodCall(method, arguments), result);
    }

    /** Starts listening on an event channel, as the Dart side's receiveBroadcastStream does. */
    public boolean listen(String channel, Object arguments, EventChannel.EventSink sink) {
        Object handler = handlers.get(channel);
        if (!(handler instanceof EventChannel.StreamHandler)) return false;
        ((EventChannel.StreamHandler) handler).onListen(arguments, sink);
        return true;
    }

    /** Cancels the stream of an event channel. */
    public void cancel(String channel, Object arguments) {
        Object handler = handlers.get(channel);
        if (handler instanceof EventChannel.StreamHandler) {
            ((EventChannel.StreamHandler) handler).onCancel(arguments);
        }
    }
}
