/*
 * Bridges a Reactive Streams Publisher into a Kotlin channel-backed Flow while keeping demand
 * bounded. When the flow needs a dispatcher different from the collector's, `collect` runs the
 * publisher through a produced channel. Otherwise it subscribes directly in the collector's
 * context. `collectPublisher` pulls values from a SubscriberBridge, emits each one, and requests
 * more whenever a batch of `bufferSize()` items has been used. The subscription is cancelled
 * whenever collection ends.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.plus
import kotlinx.coroutines.reactive.injectCoroutineContext

import org.reactivestreams.Publisher

class PublisherChannelFlow<T : Any>(
    val publisher: Publisher<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        PublisherChannelFlow(publisher, context, capacity, onBufferOverflow)

    /**
     * Example: SUSPEND with BUFFERED gives the default channel capacity, a capacity of 0 still
     * requests 1, and 16 gives 16. A negative capacity other than the named constants fails the
     * `check`. Any drop policy asks for unbounded demand.
     */
    fun bufferSize(): Long = when (onBufferOverflow) {
        BufferOverflow.SUSPEND -> when (capacity) {
            Channel.OPTIONAL_CHANNEL, Channel.BUFFERED -> Channel.CHANNEL_DEFAULT_CAPACITY.toLong()
            0 -> 1
            Channel.UNLIMITED -> Long.MAX_VALUE
            else -> capacity.toLong().also { check(it >= 1) }
        }
        else -> Long.MAX_VALUE
    }

    /**
     * The fast path applies when the flow sets no interceptor or sets the same one as the
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        val currentContext = coroutineContext
        val previousContext = context[ContinuationInterceptor]
        if (previousContext != null && previousContext != currentContext[ContinuationInterceptor]) {
            // a different dispatcher is requested: produce in a separate scope
            coroutineScope { collector.emitAll(produceImpl(this + context)) }
            return
        }

        collectPublisher(currentContext + context, collector)
    }

    override suspend fun collectTo(scope: ProducerScope<T>) =
        collectPublisher(scope.coroutineContext, SendingCollector(scope.channel))

    suspend fun collectPublisher(context: CoroutineContext, collector: FlowCollector<T>) {
        val subscriber = SubscriberBridge<T>(capacity, onBufferOverflow, bufferSize())
        publisher.injectCoroutineContext(context).subscribe(subscriber)
        try {
            // With a bufferSize of 4, the counter goes 4→3→2→1 over three emissions, and the
            // fourth emission resets it and requests `requestSize` more.
            var requestLeft = bufferSize()

            while (true) {
                val value = subscriber.next() ?: break
                // The check raises CancellationException before emitting, so a cancelled collector
                // stops pulling values.
                coroutineContext.ensureActive()
                collector.emit(value)
                if (requestLeft == 1L) {
                    requestLeft = bufferSize()
                    subscriber.subscription.request(subscriber.requestSize)
                } else {
                    requestLeft -= 1
                }
            }
        } finally {
            // This runs on normal end, on an exception and on cancellation, so the publisher never
            // keeps producing for a collector that has gone.
            subscriber.subscription.cancel()
        }
    }
}
