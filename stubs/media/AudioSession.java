// Stand-in for the media player's internal playback-state holder (renamed media.AudioSession): it posts
// events on its handler queue, counts pending updates and keeps the current value.
package media;

public class AudioSession {
    public Object handlerQueue;
    public int pendingUpdates;
    public Object currentValue;

    public AudioSession(HandlerQueue handlerQueue) {
        this.handlerQueue = handlerQueue;
    }

    public void post(Runnable runnable) {
        ((HandlerQueue) handlerQueue).handler.post(runnable);
    }

    public void apply(int value) {
        currentValue = value;
    }
}
