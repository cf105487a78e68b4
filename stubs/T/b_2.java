// Stand-in for an obfuscated CameraX enum (T.b_2): video-stabilization modes.
package T;

public enum b_2 {
    OFF,
    PREVIEW,
    ON
}
