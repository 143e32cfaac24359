/*
 * A set view over the keys of the two maps held in a MapPair, built without copying either key
 * set. Membership checks both maps. Iteration and size use the pair's overlap count, which size
 * subtracts as the keys shared by both maps. They are correct only while that count matches the
 * maps.
 */
package unnamed;

import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;
import com.google.common.collect.Sets;
import com.google.common.math.IntMath;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class CompositeKeySet extends AbstractSet {
    public final MapPair backing;

    public CompositeKeySet(MapPair maps) {
        this.backing = maps;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object element) {
        MapPair maps = this.backing;
        return maps.first.containsKey(element) || maps.second.containsKey(element);
    }

    @Override // java.util.AbstractCollection, java.lang.Iterable, java.util.Collection, java.util.Set
    public final Iterator iterator() {
        MapPair maps = this.backing;
        int overlap = maps.overlap;
        Map second = maps.second;
        Map first = maps.first;
        // Without shared keys the key sets are simply chained; otherwise duplicates are merged.
        return Iterators.unmodifiableIterator((overlap == 0 ? Iterables.concat(first.keySet(), second.keySet()) : Sets.union(first.keySet(), second.keySet())).iterator());
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        MapPair maps = this.backing;
        // Example: first has 3 keys, second has 4 and overlap is 2, giving 3 + (4 - 2) = 5.
        // saturatedAdd caps the sum at Integer.MAX_VALUE instead of wrapping on overflow.
        return IntMath.saturatedAdd(maps.first.size(), maps.second.size() - maps.overlap);
    }
}
