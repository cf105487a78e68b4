// Stand-in for CameraX's capture-sequence callback (renamed core.SessionCallback).
package core;

public interface SessionCallback {
    void onStarted(int captureSequenceId);

    void onCompleted(int captureSequenceId);
}
