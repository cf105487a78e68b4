// Stand-in for the media player's analytics event that carries only its kind (renamed analytics.SimpleEvent).
package analytics;

public final class SimpleEvent {
    public final int kind;

    public SimpleEvent(int kind) {
        this.kind = kind;
    }
}
