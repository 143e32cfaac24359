/*
 * Map entry view over a CompactMap that keeps its key and a cached slot index, so getValue and
 * setValue can reach the slot directly while the map is compact. When the map has a delegate Map,
 * both calls go straight to it by key. Otherwise the cached index is checked again first, because
 * the key may have moved or been removed since the entry was made.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzax;

import java.util.Map;

public final class CompactMapEntry extends BaseMapEntry {
    public final Object key;
    /**
     * Holds -1 when the last lookup did not find the key.
     */
    public int lastKnownIndex;
    public final CompactMap map;

    public CompactMapEntry(CompactMap compactMap, int index) {
        super(0);
        this.map = compactMap;
        this.key = CompactMap.keyAt(compactMap, index);
        this.lastKnownIndex = index;
    }

    // Looks the key up again when the map changed since the index was recorded.
    public final void refreshIndex() {
        int index = this.lastKnownIndex;
        Object obj = this.key;
        // The cached index is kept only if it is in range and the key stored there still equals
        // this key. For example, with the index recorded as 3 and slot 3 now holding another key,
        // a fresh search runs.
        if (index == -1 || index >= this.map.size() || !zzax.zza(obj, CompactMap.keyAt(this.map, this.lastKnownIndex))) {
            this.lastKnownIndex = CompactMap.indexOf(this.map, obj);
        }
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        Map delegate = this.map.delegateOrNull();
        Object obj = this.key;
        if (delegate != null) {
            return delegate.get(obj);
        }
        refreshIndex();
        int index = this.lastKnownIndex;
        if (index == -1) {
            // A key that is no longer present reads as null, like Map.get on a missing key.
            return null;
        }
        return CompactMap.valueAt(this.map, index);
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        Map delegate = this.map.delegateOrNull();
        Object obj2 = this.key;
        if (delegate != null) {
            return delegate.put(obj2, obj);
        }
        refreshIndex();
        int index = this.lastKnownIndex;
        if (index == -1) {
            // If the key was removed, setting a value puts it back through put and reports no
            // previous value.
            this.map.put(obj2, obj);
            return null;
        }
        Object obj3 = CompactMap.valueAt(this.map, index);
        CompactMap.setValueAt(this.map, this.lastKnownIndex, obj);
        return obj3;
    }
}
