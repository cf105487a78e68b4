// Stand-in for the media player's listener set (ExoPlayer ListenerSet role, renamed common.ListenerQueue):
// events are queued with their id and delivered to every listener on flush.
package common;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerQueue {
    /** An event that knows how to call one listener. */
    public interface Event {
        void invoke(Object listener);
    }

    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    private final ArrayDeque<Object> queued = new ArrayDeque<>();

    public synchronized void queueEvent(int eventId, Object event) {
        queued.add(event);
    }

    public void flushEvents() {
        while (true) {
            Object event;
            synchronized (this) {
                event = queued.poll();
            }
            if (event == null) return;
            if (event instanceof Event) {
                for (Object listener : listeners) ((Event) event).invoke(listener);
            }
        }
    }

    public void send(int eventId, Object event) {
        queueEvent(eventId, event);
        flushEvents();
    }
}
