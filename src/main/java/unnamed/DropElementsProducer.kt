/*
 * Forwards every element of the drop channel except the first n into the producer scope. A
 * negative n reports a failure through Failures.raise and sends nothing.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

class DropElementsProducer<T>(
    val n: Int,
    val drop: ReceiveChannel<T>
) : suspend (ProducerScope<T>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<T>) {
        if (n < 0) {
            Failures.raise("Requested element count $n is less than zero.")
            return
        }

        if (n > 0) {
            var drops = n

            // Consumes n elements, or fewer if the channel closes first; with n = 2 and items 1,
            // 2, 3, items 1 and 2 are consumed and only 3 is sent.
            for (item in drop) {
                drops -= 1

                if (drops == 0) {
                    break
                }
            }
        } // With nothing to skip, every element is forwarded

        for (item in drop) {
            scope.send(item)
        }
    }
}
