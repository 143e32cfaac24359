/*
 * Declares a contract for a map from keys to values: entries are added, read, replaced, removed or
 * cleared per key, and keys, values and entries are exposed as sets.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public interface MultimapOperations {
    void addEntry(Object key, Object value);

    void clear(Object key);

    Set getEntries();

    Object get(Object key);

    Set getKeys();

    Set getValues();

    Iterator iterator(Object key);

    Object put(Object key, Object value);

    Object remove(Object key);
}
