/*
 * Implements the GenericTypes hooks with atomic field updaters on a future object: one stores its
 * seen-exceptions set once, and the other counts down its remaining count. Both updaters come from
 * the caller and have to target fields of the future's class.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SetFieldAtomicHelper extends GenericTypes {
    public final AtomicIntegerFieldUpdater remainingUpdater;
    public final AtomicReferenceFieldUpdater seenExceptionsUpdater;

    public SetFieldAtomicHelper(AtomicReferenceFieldUpdater seenExceptionsUpdater, AtomicIntegerFieldUpdater remainingUpdater) {
        super();
        this.seenExceptionsUpdater = seenExceptionsUpdater;
        this.remainingUpdater = remainingUpdater;
    }

    @Override // unnamed.GenericTypes
    public final void setSeenExceptions(com.google.common.util.concurrent.s future, Set expect) {
        AtomicReferenceFieldUpdater updater;
        // Retry while the CAS fails but the field is still unset.
        do {
            updater = this.seenExceptionsUpdater;
        } while (!updater.compareAndSet(future, null, expect) && updater.get(future) == null);
    }

    @Override // unnamed.GenericTypes
    public final int decrementRemaining(com.google.common.util.concurrent.s future) {
        // decrementAndGet returns the count after subtracting, e.g. 3 becomes 2 and 2 is returned,
        // and concurrent callers each see a different value.
        return this.remainingUpdater.decrementAndGet(future);
    }
}
