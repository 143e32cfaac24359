/*
 * Sends SharingCommand.START to collector the first time a value above zero arrives, and the
 * shared flag blocks repeats, so for 0, 2, 3 it emits once, on 2.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class StartOnceCollector(
    val collectingFlag: Ref.BooleanRef,
    val collector: FlowCollector<SharingCommand>
) : FlowCollector<Number> {

    override suspend fun emit(value: Number) {
        if (
            value.toInt() <= 0 ||
            collectingFlag.element
            ) return

        collectingFlag.element = true
        collector.emit(SharingCommand.START)
    }
}
