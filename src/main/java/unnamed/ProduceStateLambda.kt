package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope

import kotlinx.coroutines.CoroutineScope

// Runs the producer in a state scope bound to the launching coroutine's context.
class ProduceStateLambda(
    val producer: suspend ProduceStateScope<Any?>.() -> Unit,
    val result: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope shares the caller's coroutine context, so the producer is cancelled with the
        // caller.
        producer(ProduceStateScopeImpl(result, scope.coroutineContext))
    }
}
