/*
 * Builds an outline that is the union of two shapes, with the current shape's path moved by a
 * matrix held in state before joining. createOutline asks both shapes for outlines at the same
 * size, direction and density, and turns each outline kind into a path. It transforms only the
 * current path and unions the two into one Generic outline. The three paths are fields reused
 * across calls and reset first each time, so the path in a returned outline is changed by the next
 * call.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class CombinedOutlineShape(
    /**
     * Matrix applied to the current shape's path before the two paths are joined.
     */
    val transform: MutableState<Matrix>,
    val previousShape: Shape,
    val currentShape: Shape,
) : Shape {
    val prevPath = Path()
    val combinedPath = Path()
    val shapePath = Path()

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        prevPath.reset()
        combinedPath.reset()
        shapePath.reset()

        val prevOutline = previousShape.createOutline(size, layoutDirection, density)
        val currOutline = currentShape.createOutline(size, layoutDirection, density)

        // Convert both outlines to paths.
        when (prevOutline) {
            is Outline.Generic -> prevPath.addPath(prevOutline.path)
            is Outline.Rectangle -> prevPath.addRect(prevOutline.rect)
            is Outline.Rounded -> prevPath.addRoundRect(prevOutline.roundRect)
        }

        when (currOutline) {
            is Outline.Generic -> shapePath.addPath(currOutline.path)
            is Outline.Rectangle -> shapePath.addRect(currOutline.rect)
            is Outline.Rounded -> shapePath.addRoundRect(currOutline.roundRect)
        }

        // The matrix is read at outline time, so each call uses the latest transform value;
        // prevPath is never transformed.
        shapePath.transform(transform.value)

        // Union keeps every point covered by either path, so the result covers both shapes.
        combinedPath.op(prevPath, shapePath, PathOperation.Union)

        return Outline.Generic(combinedPath)
    }
}
