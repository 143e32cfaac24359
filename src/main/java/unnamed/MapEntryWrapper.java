/*
 * Presents another map entry as an AbstractMapEntry, reading its key and value from that entry on
 * every call, so later changes show through.
 */
package unnamed;

import java.util.Map;

public final class MapEntryWrapper extends AbstractMapEntry {
    public final Map.Entry entry;

    public MapEntryWrapper(Map.Entry entry) {
        super(0);
        this.entry = entry;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.entry.getValue();
    }
}
