/*
 * Receives interactions from a flow one at a time and keeps a list of hover, focus and press
 * interactions that have started but not yet ended. After each one it launches an
 * InteractionStateUpdate in the given scope for the newest one still in the list. The caller
 * passes in the list and the ElevationAnimator, so both are shared with this collector.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Tracks the active interactions and launches an update for the most recent one.
 */
class InteractionStateCollector (
    private val interactions: ArrayList<Interaction>,
    private val scope: CoroutineScope,
    private val state: ElevationAnimator
) : FlowCollector<Interaction> {
    override suspend fun emit(interaction: Interaction) {
        if (interaction is HoverInteraction.Enter) {
            interactions.add(interaction)
        } else if (interaction is HoverInteraction.Exit) {
            // An end event removes the start event it carries, matched by equality. If that start
            // event is not in the list, ArrayList.remove leaves the list unchanged.
            interactions.remove(interaction.enter)
        } else if (interaction is FocusInteraction.Focus) {
            interactions.add(interaction)
        } else if (interaction is FocusInteraction.Unfocus) {
            interactions.remove(interaction.focus)
        } else if (interaction is PressInteraction.Press) {
            interactions.add(interaction)
        } else if (interaction is PressInteraction.Release) {
            interactions.remove(interaction.press)
        } else if (interaction is PressInteraction.Cancel) {
            interactions.remove(interaction.press)
        }
        // For example, Enter, then Press, then Release leaves [Enter], so Enter is passed on. With
        // an empty list, null is passed. Any other interaction type leaves the list as it was but
        // still triggers a launch.
        val lastInteraction = interactions.lastOrNull()
        scope.launch(block = InteractionStateUpdate(state, lastInteraction, null))
    }
}
