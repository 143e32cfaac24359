/*
 * Measures its content unchanged, then derives draggable anchors from the measured size and the
 * incoming constraints through anchorsProvider and hands them to anchoredState. The anchorsSet
 * flag links the passes: the main pass recomputes anchors every time, a lookahead pass only until
 * they have been set once, and detaching clears the flag. anchorsProvider and anchoredState are
 * lateinit and must be assigned before the first measure.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

@OptIn(ExperimentalFoundationApi::class)
class AnchoredDraggableModifierNode<T : Any?> : Modifier.Node(), LayoutModifierNode {
    var anchorsSet: Boolean
    /**
     * Receives the content size and the constraints; the returned pair is the anchor set and the
     * target value, passed in that order to updateAnchors.
     */
    lateinit var anchorsProvider: Function2<IntSize, Constraints, Pair<DraggableAnchors<T>, T>>
    lateinit var orientation: Orientation
    lateinit var anchoredState: AnchoredDraggableState<T>
    init {
        this.anchorsSet = false
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        var placeable: Placeable
        val result: MeasureResult
        placeable = measurable.measure(constraints)
        // Anchors are always refreshed in the main pass, but only once during lookahead
        if (!isLookingAhead || !this@AnchoredDraggableModifierNode.anchorsSet) {
            run {
                val pair: Pair<DraggableAnchors<T>, T> = this@AnchoredDraggableModifierNode.anchorsProvider.invoke(IntSize(placeable.width, placeable.height), constraints)
                this@AnchoredDraggableModifierNode.anchoredState.updateAnchors(pair.component1(), pair.component2())
                this@AnchoredDraggableModifierNode.anchorsSet = true
            }
        }
        this@AnchoredDraggableModifierNode.anchorsSet = isLookingAhead || this@AnchoredDraggableModifierNode.anchorsSet
        // The node takes the child's exact size and leaves placement to ModeChangeHandler, which
        // receives this node and the measured placeable.
        result = layout(width = placeable.width, height = placeable.height, placementBlock = ModeChangeHandler(this, 14, this@AnchoredDraggableModifierNode, placeable))
        return result
    }

    public override fun onDetach() {
        this.anchorsSet = false
    }
}
