/*
 * Weak-value entry that also holds a link to the next entry in its chain. The link is fixed at
 * construction and returned by getNext.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class ChainedReference extends WeakValueEntry {
    public final WeakValueEntry nextRef;

    public ChainedReference(ReferenceQueue referenceQueue, Object obj, int i, WeakValueEntry weakValueEntry) {
        super(i, obj, referenceQueue);
        nextRef = weakValueEntry;
    }

    @Override
    public final LinkedEntry getNext() {
        return nextRef;
    }
}
