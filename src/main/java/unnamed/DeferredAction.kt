/*
 * Runs one check or action picked by type, casting target to the matching class on each call, so a
 * type that doesn't fit its target throws ClassCastException. Types 1 to 3, and any value outside
 * 0 to 3 (which treats target as a FocusRequester), act only when flag is true and return Unit.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.flow.MutableSharedFlow

class DeferredAction(
    val type: Int,
    val target: Any,
    val flag: Boolean
) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (type) {
            // Yields true when the ScrollState cannot move in the chosen direction: flag picks
            // forward, otherwise backward.
            0 -> (target as ScrollState).let { if (flag) it.canScrollForward else it.canScrollBackward }.not()
            1 -> {
                (target as MutableSharedFlow<Unit>).also { if (flag) it.tryEmit(Unit) }
                Unit
            }
            2 -> {
                (target as () -> Unit).also { if (flag) it.invoke() }
                Unit
            }
            3 -> {
                (target as LegacyPlatformTextInputServiceAdapter).also {
                    if (flag) it.startStylusHandwriting()
                }
                Unit
            }
            else -> {
                (target as FocusRequester).also { if (flag) it.requestFocus() }
                Unit
            }
        }
    }
}
