// Stand-in for the media player's event relay: its owner's event dispatcher, which forwards a
// load event (window index, period id, load info, media data, kind) to its listeners.
package player;

import java.util.ArrayList;
import java.util.List;

public class EventRelay {
    public Owner owner = new Owner();

    public static class Owner {
        public EventDispatcher eventDispatcher = new EventDispatcher();
    }

    public interface Listener {
        void onEvent(int windowIndex, source.PeriodId periodId, source.LoadInfo loadInfo, transfer.LoadData loadData, int kind);
    }

    public static class EventDispatcher {
        public final List<Listener> listeners = new ArrayList<>();

        public void dispatch(int windowIndex, source.PeriodId periodId, source.LoadInfo loadInfo, transfer.LoadData loadData, int kind) {
            for (Listener listener : listeners) listener.onEvent(windowIndex, periodId, loadInfo, loadData, kind);
        }
    }
}
