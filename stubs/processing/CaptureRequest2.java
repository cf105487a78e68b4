// Stand-in for CameraX's still-capture request with progress (renamed processing.CaptureRequest2).
package processing;

public interface CaptureRequest2 {
    void onProgress(int progress);
}
