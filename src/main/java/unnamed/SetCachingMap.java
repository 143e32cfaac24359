/*
 * Map base that creates its entry set, key set and values views on first request and returns the
 * same object afterwards. Subclasses must supply createEntrySet; the key and value views default
 * to MapKeySet and MapValues built over this map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

public abstract class SetCachingMap extends AbstractMap {
    /**
     * Transient, so after deserialization the caches start out null and are rebuilt on first use.
     */
    public transient Set entrySetCache;
    public transient Set keySetCache;
    public transient Collection valuesCache;

    /**
     * Called by entrySet only while entrySetCache is null, whose result is then cached.
     */
    public abstract Set createEntrySet();

    public Set createKeySet() {
        return new MapKeySet(this);
    }

    public Collection createValues() {
        return new MapValues(this);
    }

    @Override
    public final Set entrySet() {
        Set es = this.entrySetCache;
        if (es != null) {
            return es;
        }
        Set entrySet = createEntrySet();
        this.entrySetCache = entrySet;
        return entrySet;
    }

    @Override
    public Set keySet() {
        Set set = this.keySetCache;
        if (set != null) {
            return set;
        }
        Set setCreateKeySet = createKeySet();
        this.keySetCache = setCreateKeySet;
        return setCreateKeySet;
    }

    @Override
    public Collection values() {
        Collection collection = this.valuesCache;
        if (collection != null) {
            return collection;
        }
        Collection collectionCreateValues = createValues();
        this.valuesCache = collectionCreateValues;
        return collectionCreateValues;
    }
}
