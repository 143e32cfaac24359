/*
 * Places a text field's inner content during layout: along the horizontal axis for kind 0 and the
 * vertical axis otherwise. Each branch first calls the node's e with the placement scope, index,
 * the placeable's extent on that axis, the visual selection and the layout direction. It then
 * places the content offset by the negated C value on that axis.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

class PlacementLambda(
    val node: TextFieldCoreModifierNode,
    val index: Int,
    val placeable: Placeable,
    val scope: MeasureScope,
    val kind: Int
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(placementScope: Placeable.PlacementScope) = when (kind) {
        0 -> with(node) {
            this.e(
                placementScope,
                index,
                placeable.width,
                y.visualText.selection,
                scope.layoutDirection
            )
            with(placementScope) {
                // placeRelative mirrors the x offset in right-to-left layouts.
                placeable.placeRelative(
                    x = -C.value,
                    y = 0
                )
            }
        }
        else -> with(node) {
            // Same as kind 0 but uses height and shifts along y.
            this.e(
                placementScope,
                index,
                placeable.height,
                y.visualText.selection,
                scope.layoutDirection
            )
            with(placementScope) {
                placeable.placeRelative(
                    x = 0,
                    y = -C.value
                )
            }
        }
    }
}
