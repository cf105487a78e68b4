// Stand-in for the camera library's queued request (renamed app.camera.PendingRequest).
package app.camera;

public class PendingRequest {
}
