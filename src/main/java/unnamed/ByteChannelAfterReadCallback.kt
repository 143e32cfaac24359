/*
 * Wraps a byte channel as a function that passes each read byte count to its afterRead.
 */
package unnamed

import io.ktor.utils.io.ByteChannelSequentialBase

class ByteChannelAfterReadCallback(private val base: ByteChannelSequentialBase) : (Int) -> Unit {
    override operator fun invoke(count: Int): Unit {
        this@ByteChannelAfterReadCallback.base.afterRead(
            count
        )
    }
}
