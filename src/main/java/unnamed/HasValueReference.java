package unnamed;

/**
 * Extends CacheEntry2 so callers can reach the entry's ValueReference.
 */
public interface HasValueReference extends CacheEntry2 {
    ValueReference getValueReference();
}
