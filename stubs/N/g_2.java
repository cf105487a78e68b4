// Stand-in for an obfuscated CameraX enum (N.g_2): use-case kinds.
package N;

public enum g_2 {
    IMAGE_CAPTURE,
    PREVIEW,
    VIDEO_CAPTURE,
    IMAGE_ANALYSIS
}
