/*
 * Holds an id list, a lookup map and two counters, with nextId starting at 1; addItem boxes an id
 * and appends it, so duplicates are kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class IdTracker {
    public final ArrayList items = new ArrayList();
    public final HashMap lookup = new HashMap();
    public int nextId = 1;
    public int count = 0;

    public final void addItem(int id) {
        this.items.add(Integer.valueOf(id));
    }
}
