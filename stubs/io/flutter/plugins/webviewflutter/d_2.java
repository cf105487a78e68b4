// Stand-in for the webview_flutter plugin's shared outlined helper class d_2 (string and hash helpers R8 merged there).
package io.flutter.plugins.webviewflutter;

public final class d_2 {
    /** One step of a 31-based hash: (hash + value) * multiplier. */
    public static int a(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    /** Starts a message: prefix, then the number, then the suffix. */
    public static StringBuilder m(int value, String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    /** Appends the text and the closing character and returns the whole string. */
    public static String j(StringBuilder sb, String text, char end) {
        return sb.append(text).append(end).toString();
    }
}
