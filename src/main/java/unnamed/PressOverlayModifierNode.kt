/*
 * Draws a translucent black layer over the node's content to show interaction state. The layer is
 * stronger while pressed and lighter while focused or dragged. On attach, the node collects its
 * interaction source and keeps one counter per kind of interaction. The three flags mirror whether
 * each counter is above zero, and draw reads only those flags, so overlapping interactions keep a
 * state on until all of them end.
 */
package unnamed

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PressOverlayModifierNode(@JvmField val interactionSource: InteractionSource) : DrawModifierNode, Modifier.Node() {
    @JvmField
    var pressed = false
    @JvmField
    var focused = false
    @JvmField
    var dragged = false

    override fun ContentDrawScope.draw() {
        drawContent()
        // Press takes priority: the 0.3 layer replaces the 0.1 focus-or-drag layer rather than
        // stacking on it.
        if (pressed) {
            drawRect(color = Color.Black.copy(alpha = 0.3f), size = size)
        } else if (focused || dragged) {
            drawRect(color = Color.Black.copy(alpha = 0.1f), size = size)
        }
    }

    override fun onAttach() {
        coroutineScope.launch {
            // Flags are cleared and a redraw requested on every attach, so state from an earlier
            // attachment does not show before new interactions arrive.
            pressed = false
            focused = false
            dragged = false
            invalidateDraw()

            // The counters are local to this collection, so they restart at zero on each attach.
            var pressCount = 0
            var focusCount = 0
            var dragCount = 0

            // For example, Press, Press, Release leaves pressCount at 1, so pressed stays true; a
            // second Release brings it to 0 and clears it.
            interactionSource.interactions.collectLatest { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> pressCount++

                    is PressInteraction.Release -> pressCount--

                    is PressInteraction.Cancel -> pressCount--

                    is FocusInteraction.Focus -> focusCount++

                    is FocusInteraction.Unfocus -> focusCount--

                    is DragInteraction.Start -> dragCount++

                    is DragInteraction.Stop, is DragInteraction.Cancel ->
                        dragCount--
                }

                val newPressed = pressCount > 0
                // A redraw is requested only when a flag actually flips, not on every counter
                // change.
                if (pressed != newPressed) {
                    pressed = newPressed
                    invalidateDraw()
                }

                val newFocused = focusCount > 0
                if (focused != newFocused) {
                    focused = newFocused
                    invalidateDraw()
                }

                val newDragged = dragCount > 0
                if (dragged != newDragged) {
                    dragged = newDragged
                    invalidateDraw()
                }
            }
        }
    }
}
