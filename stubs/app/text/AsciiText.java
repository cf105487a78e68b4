// Stand-in for the media library's ASCII helper: upper-cases ASCII letters only.
package app.text;

public final class AsciiText {
    private AsciiText() {}

    public static String toUpperCase(String s) {
        if (s == null) return null;
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            out.append(c >= 'a' && c <= 'z' ? (char) (c - 32) : c);
        }
        return out.toString();
    }
}
