@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.reactive.PublisherCoroutine
import kotlinx.coroutines.selects.SelectInstance

/**
 * Waits for the publisher's mutex and then tries to complete [select]; if the select
 * was already completed elsewhere, the mutex is released again.
 */
fun mutexSelectLambda(
    coroutine: PublisherCoroutine<Any>,
    select: SelectInstance<*>,
): suspend CoroutineScope.() -> Unit = {
    coroutine.mutex.lock()
    if (!select.trySelect(coroutine, Unit)) {
        // If another clause already completed the select, the lock taken here is released so the
        // mutex is not held forever.
        coroutine.mutex.unlock()
    }
}
