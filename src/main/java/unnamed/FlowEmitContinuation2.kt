/*
 * Resumes a suspended FlowEmitterSink.emit: it stores the incoming result, sets the top bit of
 * label, and calls emit again with null and itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowEmitContinuation2(private val outer: FlowEmitterSink, completion: Continuation<Any?>?)
    : ContinuationImpl(completion) {

    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return outer.emit(null, this)
    }
}
