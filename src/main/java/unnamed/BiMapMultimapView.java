/*
 * Presents a Guava BiMap as a multimap whose values come straight from the map, read-only, and
 * whose per-key collection is an InverseKeyCollection built over the inverse map. Both methods
 * cast the stored map to BiMap, so a plain Map passed to the constructor fails with
 * ClassCastException on first use.
 */
package unnamed;

import com.google.common.collect.BiMap;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class BiMapMultimapView extends AbstractMapMultimap {
    @Override
    public final Set createValues() {
        return Collections.unmodifiableSet(((BiMap) this.map).values());
    }

    @Override
    public final Set createCollection(Object obj) {
        return new InverseKeyCollection(((BiMap) this.map).inverse(), obj);
    }

    public BiMapMultimapView(Map map) {
        super(map);
    }
}
