/*
 * Emits one hover-enter interaction into a mutable interaction source, packaged as a suspending
 * function of a coroutine scope.
 */
package unnamed

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending block that emits [interaction] into [interactionSource].
 */
class HoverEnterEmitCoroutine(
    private val interactionSource: MutableInteractionSource,
    private val interaction: HoverInteraction.Enter
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; the call suspends for as long as emit does.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        interactionSource.emit(interaction)
    }
}
