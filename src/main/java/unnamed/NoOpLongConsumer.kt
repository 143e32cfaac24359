/*
 * Function object that accepts a Long and does nothing with it.
 */
package unnamed

internal object NoOpLongConsumer : (Long) -> Unit {
    override fun invoke(l: Long) {}
}
