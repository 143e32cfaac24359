package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume

class ChannelZipProducer<B, A : Any?>(private val other: ReceiveChannel<B>, private val source: ReceiveChannel<A>, private val transform: (A, B) -> A) {
    // Pairs each element of source with the next element of other; once other is exhausted
    // the rest of source is still consumed but nothing more is sent.
    suspend fun ProducerScope<A>.zip() {
        val otherIterator = other.iterator()
        // consume cancels source once the loop ends or throws; other is only iterated here and is
        // never cancelled by this method.
        source.consume {
            val sourceIterator = source.iterator()
            while (sourceIterator.hasNext()) {
                val value = sourceIterator.next()
                // Suspends until other has an element or is closed.
                if (otherIterator.hasNext()) {
                    send(transform(value, otherIterator.next()))
                }
            }
        }
    }
}
