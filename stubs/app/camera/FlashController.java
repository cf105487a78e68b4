// Stand-in for the camera library's flash/torch controller (renamed app.camera.FlashController).
package app.camera;

public class FlashController {
    public final Object lock = new Object();
    public int flashType = 1;
    /** The flash type last pushed to the camera. */
    public volatile int appliedFlashType = 1;

    public void applyFlashType() {
        synchronized (lock) {
            appliedFlashType = flashType;
        }
    }
}
