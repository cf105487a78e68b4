// Stand-in for the media player's analytics collector: event times from the elapsed-realtime
// clock; sent events are kept in order; its event handler is a ListenerRegistry.
package app.analytics;

import android.os.SystemClock;
import app.media.ListenerRegistry;
import java.util.ArrayList;
import java.util.List;

public class AnalyticsDispatcher {
    public ListenerRegistry eventHandler = new ListenerRegistry();
    public final List<Object[]> sentEvents = new ArrayList<>();

    public Object currentEventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(Object time, int eventId, AnalyticsEvent event) {
        sentEvents.add(new Object[] {time, eventId, event});
    }
}
