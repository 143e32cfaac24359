/*
 * Cache entry that keeps a strong reference to its key, along with its hash and the next entry in
 * its chain; only the value reference can change after construction.
 */
package unnamed;

public class StrongCacheEntry extends AbstractCacheEntry {
    public final Object key;
    public final int hash;
    public final CacheEntry next;
    /**
     * Volatile, so a reference set through setValueReference is seen by other threads without
     * locking; each new entry starts with k.C.
     */
    public volatile ValueReference2 valueReference = com.google.common.cache.k.C;

    public StrongCacheEntry(Object key, int hash, CacheEntry next) {
        this.key = key;
        this.hash = hash;
        this.next = next;
    }

    @Override
    public final int getHash() {
        return this.hash;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final CacheEntry getNext() {
        return this.next;
    }

    @Override
    public final ValueReference2 getValueReference() {
        return this.valueReference;
    }

    @Override
    public final void setValueReference(ValueReference2 valueReference) {
        this.valueReference = valueReference;
    }
}
