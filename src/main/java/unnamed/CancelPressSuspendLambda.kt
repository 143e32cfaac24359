/*
 * Emits a Cancel for the given press when v is non-null; otherwise returns Unit.
 */
package unnamed

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.interaction.PressInteraction

internal suspend fun AbstractClickableNode.cancelPress(
    press: PressInteraction.Press
): Unit = v?.emit(PressInteraction.Cancel(press)) ?: Unit
