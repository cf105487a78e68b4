// Stand-in for the camera library's video Recorder: the in-progress recording and its final error.
package video;

public class VideoRecorder {
    /** The recording in progress, or null. */
    public static class Recording {
        public boolean closed;
    }

    public Recording activeRecording;
    public Object audioEncoder;
    public int recordingErrorCode;
    public Throwable recordingError;

    // Closes the in-progress recording and keeps the error it ended with.
    public void finishRecording(Throwable error, int code) {
        if (activeRecording != null) {
            activeRecording.closed = true;
        }
        recordingError = error;
        recordingErrorCode = code;
    }
}
