// Stand-in for the Flutter embedding's BinaryMessenger (the Flutter engine and Dart side can't be had
// here). It only keeps the handler registered for each channel name so a call can reach it.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMessageHandler(String channel, Object handler);

    Object getMessageHandler(String channel);

    /** A call from the platform side to the Dart side of the channel. */
    void send(String channel, MethodCall call);
}
