/*
 * Abstract map whose subclasses supply only entryIterator. clear hands a fresh iterator to
 * Iterators.b, and each call to entrySet returns a new MapViewSet over this map with mode 4.
 */
package unnamed;

import com.google.common.collect.Iterators;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Set;

public abstract class IteratorBackedMap extends AbstractMap {
    public abstract Iterator entryIterator();

    @Override // java.util.AbstractMap
    public void clear() {
        Iterators.b(entryIterator());
    }

    @Override // java.util.AbstractMap
    public Set entrySet() {
        return new MapViewSet(this, 4);
    }
}
