/*
 * Places rightOffset and two rows. When stacked, the rows are spread vertically across height
 * using the leftover space. Otherwise their x comes from PlacementMath.centered and they sit one
 * under the other below rightOffset.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp

internal class TwoRowPlacement(
    private val stacked: Boolean,
    private val spacing: Int,
    private val firstPlaceable: Placeable,
    private val verticalSpacing: Int,
    private val secondPlaceable: Placeable,
    private val spamHeight: Int,
    private val height: Int,
    private val minHeight: Int,
    private val rightOffset: Placeable,
    private val menuHeight: Int,
    private val offset: Int,
    private val itemMaxWidth: Int,
    private val spamHorizontalSpacing: Int
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope): Unit = with(scope) {
        if (stacked) {
            val contentHeight = secondPlaceable.height + (firstPlaceable.height + spacing + verticalSpacing) + spamHeight
            val freeSpace = height - contentHeight
            // The rows move 16dp closer only when the available height reaches minHeight.
            val extraSpacing = if (height >= minHeight) 16.dp.roundToPx() else 0

            rightOffset.place(menuHeight, menuHeight)
            // Half of the remaining space goes above the first row and again between the rows.
            val halfFreeSpace = freeSpace / 2
            // For example, height 200 and content 120 give 40 here, and spacing 8 puts the first
            // row at 48. With a first height of 40, verticalSpacing 8 and extraSpacing 16, the
            // second row lands at 120. Negative free space shifts both rows up.
            val firstY = spacing + halfFreeSpace
            firstPlaceable.place(offset, firstY)
            secondPlaceable.place(
                offset,
                firstPlaceable.height + firstY + verticalSpacing - extraSpacing + halfFreeSpace
            )
        } else {
            rightOffset.place(menuHeight, itemMaxWidth)
            val firstX = PlacementMath.centered(spamHorizontalSpacing, 2, firstPlaceable)
            val firstY = itemMaxWidth + rightOffset.height
            firstPlaceable.place(firstX, firstY)
            secondPlaceable.place(
                PlacementMath.centered(spamHorizontalSpacing, 2, secondPlaceable),
                firstY + firstPlaceable.height
            )
        }
    }
}
