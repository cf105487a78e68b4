// Stand-in for the media player's "rendered first frame" analytics event (renamed analytics.OutputEvent).
package analytics;

public final class OutputEvent {
    public final EventTime eventTime;
    public final Object output;
    public final long renderTimeMs;

    public OutputEvent(EventTime eventTime, Object output, long renderTimeMs) {
        this.eventTime = eventTime;
        this.output = output;
        this.renderTimeMs = renderTimeMs;
    }
}
