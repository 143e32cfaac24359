/*
 * Re-emits each element from source into this producer as an IndexedValue numbered from zero, and
 * returns once source is closed and fully received.
 */
package unnamed

import kotlin.collections.IndexedValue
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

suspend fun <T : Any?> ProducerScope<IndexedValue<T>>.withIndexProducer(source: ReceiveChannel<T>) {
    var index: Int = 0
    val destination = this
    val iterator: ChannelIterator<T> = source.iterator()
    while (iterator.hasNext()) {
        val item = IndexedValue(index = index, value = iterator.next())
        index += 1
        destination.send(item)
    }
}
