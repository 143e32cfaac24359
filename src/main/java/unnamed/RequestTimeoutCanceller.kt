package unnamed

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.HttpRequestData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.job

/**
 * Timeout handler that cancels request after delay.
 *
 * This function takes a timeout duration, a call context, and an HTTP request;
 * it suspends for the timeout duration and then cancels the request's coroutine
 * job with a timeout exception carrying the original [HttpRequestData].
 */
class RequestTimeoutCanceller(
    private val timeout: Long,
    private val callContext: CoroutineContext,
    private val request: HttpRequestData,
) : suspend (CoroutineScope) -> Unit {
    /**
     * timeout is in milliseconds.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // If the scope is cancelled during the delay, the cancel below never runs.
        delay(timeout)
        // Cancels the whole call job. The HttpRequestTimeoutException cause carries the request,
        // so a timeout can be told apart from other cancellation.
        callContext.job.cancel("Request is timed out", HttpRequestTimeoutException(request))
    }
}
