// Stand-in for CameraX's extension capture callbacks pair (renamed processing.ExtensionCallbacks): the
// extension callback, which gets progress, and the fallback one.
package processing;

public class ExtensionCallbacks {
    public interface ProgressCallback {
        void onCaptureProcessProgressed(int progress);
    }

    private final ProgressCallback extension;
    private final Object fallback;

    public ExtensionCallbacks(ProgressCallback extension, Object fallback) {
        this.extension = extension;
        this.fallback = fallback;
    }

    public ProgressCallback extensionCallback() {
        return extension;
    }

    public Object fallbackCallback() {
        return fallback;
    }
}
