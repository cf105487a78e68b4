// Stand-in for the Flutter embedding's FlutterLoader (the Dart bundle loader; the engine can't be had).
package io.flutter.embedding.engine.loader;

public class FlutterLoader {
}
