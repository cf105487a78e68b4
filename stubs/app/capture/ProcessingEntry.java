// Stand-in for the camera library's processing request entry: its id and start callback.
package app.capture;

public class ProcessingEntry {
    public Object requestId;
    public Callback callback;

    public interface Callback {
        void notifyStarted();
    }
}
