// Stand-in for a library record set: loads, then exposes its entries' items.
package app.store;

import java.util.ArrayList;
import java.util.List;

public class RecordSet {
    public final Entries entries = new Entries();
    public boolean loaded;

    public void load() {
        loaded = true;
    }

    public static class Entries {
        public final List<Object> items = new ArrayList<>();
    }
}
