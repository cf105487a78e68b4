// Stand-in for the media player's AnalyticsListener.EventTime (renamed analytics.EventTime): when an event happened.
package analytics;

public final class EventTime {
    public final long realtimeMs;

    public EventTime(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
