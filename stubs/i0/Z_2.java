// Stand-in for CameraX's VideoEncoderSession state enum (R8-renamed i0.Z_2).
package i0;

public enum Z_2 {
    NOT_INITIALIZED,
    INITIALIZING,
    PENDING_RELEASE,
    READY,
    RELEASED
}
