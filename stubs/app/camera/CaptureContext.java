// Stand-in for the camera library's capture context (renamed app.camera.CaptureContext).
package app.camera;

public class CaptureContext {
}
