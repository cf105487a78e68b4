// Stand-in for an obfuscated CameraX video-encoder constants class (o0.d_2): MIME types as fields,
// and a() / b() give the profile each rule maps to.
package o0;

public final class d_2 {
    public static final String a = "video/avc";
    public static final String b = "video/x-vnd.on2.vp9";
    public static final String d = "video/dolby-vision";
    public static final String e = "video/hevc";
    public static final String f = "video/av01";

    /** The 8-bit profile marker. */
    public static Integer a() {
        return 8;
    }

    /** The 10-bit profile marker. */
    public static Integer b() {
        return 10;
    }
}
