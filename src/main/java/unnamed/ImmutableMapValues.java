/*
 * Presents the values of an ImmutableMap as an immutable collection view that reads through to the
 * map instead of copying it. Iteration, membership and size all come from the map, and asList
 * indexes into the map's entry list. Serialization swaps the view for a small form that rebuilds
 * it from the map when read back.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterators;
import com.google.common.collect.UnmodifiableIterator;

import java.io.Serializable;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class ImmutableMapValues<K, V> extends ImmutableCollection<V> {
    /**
     * Backing map that answers every query, so the view's order is the map's entry order.
     */
    final ImmutableMap<K, V> map;

    public static class SerializedForm<V> implements Serializable {
        private static final long serialVersionUID = 0;
        final ImmutableMap<?, V> map;

        public SerializedForm(ImmutableMap<?, V> map) {
            this.map = map;
        }

        /**
         * Returns map.values() rather than a new view, so deserializing yields the map's own
         * values collection.
         */
        public Object readResolve() {
            return this.map.values();
        }
    }

    public ImmutableMapValues(ImmutableMap<K, V> map) {
        this.map = map;
    }

    @Override // com.google.common.collect.ImmutableCollection
    public ImmutableList<V> asList() {
        // The entry list is fetched once, so get(i) returns the value of the i-th entry. For a map
        // {a=1, b=2}, get(1) returns 2.
        final ImmutableList<Map.Entry<K, V>> immutableListAsList = this.map.entrySet().asList();
        return new ImmutableList<V>() {
            @Override // com.google.common.collect.ImmutableList, com.google.common.collect.ImmutableCollection
            @GwtIncompatible
            @J2ktIncompatible
            public Object writeReplace() {
                return super.writeReplace();
            }

            @Override // java.util.List
            public V get(int index) {
                return (V) ((Map.Entry) immutableListAsList.get(index)).getValue();
            }

            @Override // com.google.common.collect.ImmutableCollection
            public boolean isPartialView() {
                // Reported as partial because the list is backed by the entry list and holds no
                // storage of its own.
                return true;
            }

            @Override // com.google.common.collect.ImmutableCollection, java.util.Collection, java.util.List
            public int size() {
                return immutableListAsList.size();
            }
        };
    }

    @Override // com.google.common.collect.ImmutableCollection, java.util.AbstractCollection, java.util.Collection
    public boolean contains(@CheckForNull Object object) {
        // Null gets a false answer at once, since Guava immutable maps hold no null values.
        // Otherwise the values are scanned one by one, so the cost grows with map size.
        return object != null && Iterators.contains(iterator(), object);
    }

    @Override // com.google.common.collect.ImmutableCollection
    public boolean isPartialView() {
        return true;
    }

    @Override // com.google.common.collect.ImmutableCollection
    public UnmodifiableIterator<V> iterator() {
        // A fresh iterator is built on each call, so every iteration starts from the first value.
        return new ValuesIterator(this);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public int size() {
        return this.map.size();
    }

    @Override // com.google.common.collect.ImmutableCollection
    @GwtIncompatible
    public Object writeReplace() {
        // Only the map is written out; readResolve on the reading side turns it back into a values
        // view.
        return new SerializedForm(this.map);
    }
}
