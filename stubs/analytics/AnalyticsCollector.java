// Stand-in for the media player's analytics collector (renamed analytics.AnalyticsCollector): stamps
// events with the current time and hands them to its listener queue.
package analytics;

import android.os.SystemClock;

public class AnalyticsCollector {
    public final common.ListenerQueue listeners = new common.ListenerQueue();

    public EventTime currentEventTime() {
        return new EventTime(SystemClock.elapsedRealtime());
    }

    public void sendEvent(EventTime eventTime, int eventId, Object event) {
        listeners.send(eventId, event);
    }
}
