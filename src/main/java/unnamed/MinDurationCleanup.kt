package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Minimum-duration deferred callback runner.
 * A suspend lambda that delays for a minimum duration before executing cleanup.
 */
class MinDurationCleanup(
    private val minDurationMs: Long,
    private val owner: DelayedCallbackNode,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Waits minDurationMs, then unregisters the handle, cancels the job and runs the callback.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // If cancelled during the delay, none of the steps below run.
        delay(minDurationMs)
        // A null handle or job is skipped, and the callback still runs last.
        owner.registrationHandle?.unregister()
        owner.job?.cancel()
        owner.callback()
    }
}
