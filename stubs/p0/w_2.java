// Stand-in for CameraX's EncoderImpl internal state enum (R8-renamed p0.w_2).
package p0;

public enum w_2 {
    CONFIGURED,
    STARTED,
    PAUSED,
    STOPPING,
    PENDING_START,
    PENDING_START_PAUSED,
    PENDING_RELEASE,
    ERROR,
    RELEASED
}
