package unnamed;

import java.lang.ref.ReferenceQueue;

/**
 * A reference to a value.
 */
public interface ValueReference {

    /**
     * Returns the value.
     */
    Object get();

    /**
     * Returns the entry associated with this value reference.
     */
    CacheEntry2 getEntry();

    /**
     * Creates a new value reference for an entry from this value reference.
     */
    ValueReference copyFor(ReferenceQueue queue, HasValueReference parent);

    /**
     * Clears this reference object.
     */
    void clear();
}
