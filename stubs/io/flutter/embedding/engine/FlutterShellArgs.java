// Stand-in for the Flutter embedding's FlutterShellArgs: the engine's command-line switches.
package io.flutter.embedding.engine;

public class FlutterShellArgs {
    public final String[] args;

    public FlutterShellArgs(String[] args) {
        this.args = args;
    }
}
