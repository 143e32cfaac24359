/*
 * Wraps each map entry from the underlying iterator as it is returned: mode 0 gives an
 * EntryWrapper and any other mode gives a com.google.common.collect.s4, both built with this
 * iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class EntryTransformIterator extends TransformingIterator {

    public final int mode;
    public final Set entries;

    public EntryTransformIterator(Set entries, Iterator iterator, int mode) {
        super(iterator);
        this.mode = mode;
        this.entries = entries;
    }

    @Override  // TransformingIterator
    public final Object transform(Object object) {
        switch (this.mode) {
            case 0:
                // Elements must be Map.Entry instances, or the cast throws.
                Map.Entry entry = (Map.Entry) object;
                return new EntryWrapper(this, entry);
            default:
                Map.Entry entry2 = (Map.Entry) object;
                return new com.google.common.collect.s4(this, entry2);
        }
    }
}
