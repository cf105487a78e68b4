// Stand-in for the media player's queued message: recipient, type, payload, processed mark.
package app.player;

public class QueuedMessage {
    public Recipient recipient;
    public int type;
    public Object payload;
    private boolean processed;
    private boolean delivered;

    public synchronized void markProcessed(boolean processed) {
        this.processed |= processed;
        this.delivered = true;
        notifyAll();
    }

    public interface Recipient {
        void handleMessage(int type, Object payload) throws PlaybackFailure;
    }
}
