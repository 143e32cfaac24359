/*
 * Map-backed multimap that caches a multiset of all map values behind a SoftReference;
 * createKeySet returns the distinct values from it as an unmodifiable set. Puts and removes keep
 * the cache in step with the map while it is still reachable. Once the garbage collector clears
 * it, the next createKeySet rebuilds it from map.values().
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.HashMultiset;
import com.google.common.collect.Multiset;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class SoftCountMultimap extends AbstractMapMultimap {
    /**
     * Transient, so default serialization skips the cache and it is rebuilt lazily.
     */
    public transient SoftReference cache;

    public SoftCountMultimap(Map map) {
        super(map);
    }

    @Override
    public final Set createKeySet() {
        Reference reference = this.cache;
        // The reference is read once into a local because its referent can be cleared at any
        // moment; two get() calls could see different results.
        Multiset multiset = reference == null ? null : (Multiset) reference.get();
        if (multiset == null) {
            multiset = HashMultiset.create(this.map.values());
            this.cache = new SoftReference(multiset);
        }
        return Collections.unmodifiableSet(multiset.elementSet());
    }

    @Override
    public final Object removeIfRequested(Object obj, boolean z) {
        if (z) {
            return null;
        }
        return removeValue(obj);
    }

    @Override
    public final void putValue(Object obj, Object obj2) {
        super.putValue(obj, obj2);
        Reference reference = this.cache;
        Multiset multiset = reference == null ? null : (Multiset) reference.get();
        // Only a live cache is updated; a cleared one is not rebuilt here, since createKeySet
        // recounts from the map.
        if (multiset != null) {
            Preconditions.checkState(multiset.add(obj2));
        }
    }

    @Override
    public final void putValueIfAbsent(Object obj, Object obj2, boolean z) {
        if (z) {
            return;
        }
        putValue(obj, obj2);
    }

    @Override
    public final Object removeValue(Object obj) {
        Object removeValue = super.removeValue(obj);
        Reference reference = this.cache;
        Multiset multiset = reference == null ? null : (Multiset) reference.get();
        if (multiset != null) {
            // Multiset.remove returns false when the value was not counted, which makes checkState
            // throw IllegalStateException, so every removed value must already be in the cache.
            Preconditions.checkState(multiset.remove(removeValue));
        }
        return removeValue;
    }

    @Override
    public final Set createCollection(Object obj) {
        return new WrappedCollection(this, this.map, obj, obj, 1);
    }
}
