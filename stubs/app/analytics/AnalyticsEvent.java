// Stand-in for the media player's analytics event lambda, identified by its kind.
package app.analytics;

public class AnalyticsEvent {
    public final int kind;

    public AnalyticsEvent(int kind) {
        this.kind = kind;
    }
}
