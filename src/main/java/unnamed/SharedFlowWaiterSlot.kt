/*
 * Implements a shared-flow slot whose single waiter field, an atomic reference, takes one of three
 * values. It is null while free, the value read from StateFlowKt.a once allocated, and a suspended
 * continuation while a caller waits. allocateLocked and freeLocked move the slot between free and
 * allocated. await moves it from allocated to waiting.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import kotlinx.coroutines.flow.StateFlowKt
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot
import kotlinx.coroutines.suspendCancellableCoroutine

class SharedFlowWaiterSlot : AbstractSharedFlowSlot<SharedFlowSlotRequest>() {

    val waiter: AtomicReference<Any?> = AtomicReference(null)

    // Parks the caller in the slot, or resumes at once if the slot was already updated.
    suspend fun await(): Unit = suspendCancellableCoroutine { cont ->
        val allocated = StateFlowKt.a
        while (true) {
            if (waiter.compareAndSet(allocated, cont)) {
                return@suspendCancellableCoroutine
            }
            val value = waiter.get()
            // If the field still holds the allocated value, the loop retries the swap. Any other
            // value, such as null after freeLocked, resumes the caller at once.
            if (value !== allocated) {
                cont.resume(Unit)
                return@suspendCancellableCoroutine
            }
        }
    }

    override fun allocateLocked(flow: SharedFlowSlotRequest): Boolean {
        // A non-null value means the slot is already in use, so this allocation is refused.
        if (waiter.get() != null) {
            return false
        }
        waiter.set(StateFlowKt.a)
        return true
    }

    override fun freeLocked(flow: SharedFlowSlotRequest): Array<Continuation<Unit>?> {
        waiter.set(null)
        return AbstractSharedFlowKt.EMPTY_RESUMES
    }
}
