/*
 * Acts as a one-argument function whose behavior is chosen by kind. Kinds 0 to 3, 5 and 6 treat
 * the argument as a placement scope and place every item in the list. Kind 4 and any kind outside
 * 0 to 6 instead append the argument, cast to String, to that same list. A ClassCastException is
 * thrown when the argument or an item does not match the kind.
 */
package unnamed

import androidx.compose.foundation.pager.MeasuredPage
import androidx.compose.ui.layout.Placeable

class PlacementAction(
    private val items: ArrayList<Any?>,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val arr = items
        when (kind) {
            // Kinds 0 to 2 stack every placeable at the origin; placeRelative mirrors x in
            // right-to-left layouts.
            0 -> {
                val scope = p1 as Placeable.PlacementScope
                for (i in arr.indices)
                    with(scope) { (arr[i] as Placeable).placeRelative(0, 0) }
            }
            1 -> {
                val scope = p1 as Placeable.PlacementScope
                for (i in arr.indices)
                    with(scope) { (arr[i] as Placeable).placeRelative(0, 0) }
            }
            2 -> {
                val scope = p1 as Placeable.PlacementScope
                for (i in arr.indices)
                    with(scope) { (arr[i] as Placeable).placeRelative(0, 0) }
            }
            3 -> {
                // Places items side by side, each after the previous one's width
                val scope = p1 as Placeable.PlacementScope
                // Running x position, grown by each placed item's width.
                var xOffset = 0
                for (i in arr.indices) {
                    val placeable = arr[i] as Placeable
                    with(scope) { placeable.placeRelative(xOffset, 0) }
                    // E.g. widths 30 and 50 put the items at x = 0 and x = 30.
                    xOffset += placeable.width
                }
            }
            4 -> {
                arr.add(p1 as String)
            }
            5 -> {
                val scope = p1 as Placeable.PlacementScope
                // Each measured page places itself using its own stored position.
                for (i in arr.indices)
                    (arr[i] as MeasuredPage).place(scope)
            }
            6 -> {
                val scope = p1 as Placeable.PlacementScope
                for (i in arr.indices)
                    // place ignores layout direction, unlike placeRelative in the other kinds.
                    with(scope) { (arr[i] as Placeable).place(0, 0) }
            }
            else -> {
                arr.add(p1 as String)
            }
        }
    }
}
