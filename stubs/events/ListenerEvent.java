// Stand-in for the media player's listener event that carries only its kind (renamed events.ListenerEvent).
package events;

public final class ListenerEvent {
    public final int kind;

    public ListenerEvent(int kind) {
        this.kind = kind;
    }
}
