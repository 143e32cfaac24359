package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

// Sends every element of the channel through transform and on into this producer; the channel is consumed.
suspend fun <E, T> ProducerScope<T>.ChannelMapProducer(channel: ReceiveChannel<E>, transform: suspend (E) -> T) {
    // Elements go out in channel order, and send waits until each is taken.
    channel.consumeEach { send(transform(it)) }
}
