package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.DisposableHandle

/**
 * A null element makes run do nothing for either kind.
 */
class ObjectRefRunnable(val holder: Ref.ObjectRef<*>, val kind: Int) : Runnable {

    override fun run() {
        // Kind 0 runs a stored callback; any other kind disposes a stored handle
        if (kind == 0) {
            val callback = holder.element as Function0<*>?
            callback?.invoke()
        } else {
            val handle = holder.element as DisposableHandle?
            handle?.dispose()
        }
    }
}
