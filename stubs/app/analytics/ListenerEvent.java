// Stand-in for the media player's listener event lambda, identified by its kind.
package app.analytics;

public class ListenerEvent {
    public final int kind;

    public ListenerEvent(int kind) {
        this.kind = kind;
    }
}
