/*
 * A coroutine that can also be awaited as a Deferred, handing both awaiting and select support to
 * the AbstractCoroutine machinery it inherits.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.selects.SelectClause1;

public class DeferredCoroutine extends AbstractCoroutine implements Deferred {
    public DeferredCoroutine(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
    }

    @Override
    public final Object await(Continuation continuation) {
        // The result is either the finished value or the COROUTINE_SUSPENDED marker, and it
        // reaches the caller unchanged.
        Object awaitInternal = awaitInternal(continuation);
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        return awaitInternal;
    }

    @Override
    public final SelectClause1 getOnAwait() {
        SelectClause1 onAwaitInternal = getOnAwaitInternal();
        return onAwaitInternal;
    }
}
