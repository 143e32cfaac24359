/*
 * Fits a three-argument callback shape: the third argument is ignored, so only the holder and
 * value affect the outcome.
 */
package unnamed

import kotlin.jvm.functions.Function3

/**
 * processResultSelectSend 的函数引用：持有者针对该值给出异常时抛出，否则返回持有者本身
 */
internal object ProcessResultSelectSendRef : Function3<MutexHolder, Any, Any?, Any?> {
    override fun invoke(holder: MutexHolder, value: Any, ignored: Any?) =
        holder.selectSendException(value)?.let { throw it } ?: holder
}
