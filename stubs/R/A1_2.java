// Stand-in for an obfuscated CameraX enum (R.A1_2): capture types.
package R;

public enum A1_2 {
    STREAM_SHARING
}
