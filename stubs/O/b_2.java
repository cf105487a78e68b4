// Stand-in for an obfuscated CameraX enum (O.b_2): feature types.
package O;

public enum b_2 {
    IMAGE_FORMAT,
    DYNAMIC_RANGE,
    FPS_RANGE,
    VIDEO_STABILIZATION,
    RECORDING_QUALITY
}
