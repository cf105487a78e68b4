// Stand-in for the media library's listener set: keeps sent events until released.
package app.media;

import app.analytics.ListenerEvent;
import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry {
    public final List<Object[]> sentEvents = new ArrayList<>();
    public boolean released;

    public void sendEvent(int eventId, ListenerEvent event) {
        if (!released) sentEvents.add(new Object[] {eventId, event});
    }

    public void release() {
        released = true;
    }
}
