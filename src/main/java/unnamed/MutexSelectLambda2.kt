package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.selects.SelectInstance

internal class MutexSelectLambda2(
    private val holder: MutexHolder,
    private val select: SelectInstance<*>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Waits for the lock, then tries to complete the select with holder as the owner.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        holder.mutex.lock()
        // Give the lock back if the select was already completed by another clause.
        if (!select.trySelect(holder, Unit)) holder.mutex.unlock()
    }
}
