/*
 * Wraps a JobNode as a one-argument function, so calling it with a Throwable or null forwards to
 * that node's invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.JobNode

/**
 * Bound reference to [JobNode.invoke].
 */
class JobNodeInvokeReference(
    node: Any?,
) : FunctionReferenceImpl(1, node, JobNode::class.java, "invoke", "invoke(Ljava/lang/Throwable;)V", 0),
    Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?): Unit = (receiver as JobNode).invoke(p1)
}
