/*
 * Shows the keys of a MapBackedMultimap as a set backed by a map from keys to value collections.
 * Lookups, equality, hashing and size go to the backing map or its key set. A removal also empties
 * the removed key's collection and lowers the multimap's total size by that amount, which keeps
 * the total in step with the map.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MultimapKeySet extends BaseSet {
    public final MapBackedMultimap multimap;

    public MultimapKeySet(MapBackedMultimap mapBackedMultimap, Map map) {
        this.multimap = mapBackedMultimap;
        this.map = map;
    }

    public final Map map;

    @Override
    public final void clear() {
        // Empties the set one entry at a time through the iterator's remove. The iterator must be
        // a WrappingIterator for the cast below to succeed.
        Iterator it = iterator();
        while (true) {
            WrappingIterator wrappingIterator = (WrappingIterator) it;
            if (!wrappingIterator.hasNext()) {
                return;
            }
            wrappingIterator.next();
            wrappingIterator.remove();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || this.map.keySet().equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new WrappingIterator(this, this.map.entrySet().iterator(), 4);
    }

    @Override
    public final boolean remove(Object obj) {
        // Example: removing a key that maps to three values clears them, subtracts 3 from the
        // total and returns true. A key that maps to an empty collection is still removed, but the
        // method returns false.
        Collection collection = (Collection) this.map.remove(obj);
        if (collection != null) {
            int size = collection.size();
            collection.clear();
            MapBackedMultimap.setTotalSize(this.multimap, MapBackedMultimap.getTotalSize(this.multimap) - size);
            if (size > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
