/*
 * Placement block with two layouts, chosen by which constructor built it. Variant 0 places first
 * at (firstOffset, secondOffset) and second at x thirdOffset, with the y read from an IntRef when
 * the block runs. Variant 1 treats firstOffset as a container height and centres up to three
 * placeables vertically at x positions 0, secondOffset and thirdOffset. All placement uses
 * placeRelative, so x is mirrored in right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import kotlin.jvm.internal.Ref

internal class PlacementBlockFunction : Function1<PlacementScope, Unit> {
    private val variant: Int
    private val first: Placeable
    private val firstOffset: Int
    private val secondOffset: Int
    private val second: Placeable?
    private val thirdOffset: Int
    /**
     * Holds the IntRef for variant 0 or a nullable Placeable for variant 1; invoke casts it back
     * according to the variant.
     */
    private val third: Any?

    constructor(first: Placeable, firstOffset: Int, second: Placeable?, secondOffset: Int, third: Placeable?, thirdOffset: Int) {
        this.variant = 1
        this.first = first
        this.firstOffset = firstOffset
        this.second = second
        this.secondOffset = secondOffset
        this.third = third
        this.thirdOffset = thirdOffset
    }

    /**
     * Differs from the other constructor only in parameter order and the last argument's type;
     * second must be non-null for this variant or invoke throws.
     */
    constructor(first: Placeable, firstOffset: Int, secondOffset: Int, second: Placeable?, thirdOffset: Int, third: Ref.IntRef) {
        this.variant = 0
        this.first = first
        this.firstOffset = firstOffset
        this.secondOffset = secondOffset
        this.second = second
        this.thirdOffset = thirdOffset
        this.third = third
    }

    override fun invoke(scope: PlacementScope) {
        when (variant) {
            0 -> {
                val third = this.third as Ref.IntRef
                with(scope) {
                    first.placeRelative(firstOffset, secondOffset)
                }
                // Reading the IntRef here rather than at construction picks up any value written
                // to it before placement.
                val element = third.element
                with(scope) {
                    val p = second
                    p!!.placeRelative(thirdOffset, element)
                }
            }
            else -> {
                val g = third as Placeable?
                val c = firstOffset
                val b = first
                with(scope) {
                    var offsetY = c
                    val d = offsetY
                    val e = d / 2
                    val f = b.height / 2
                    // Integer centring: a height of 100 with a placeable 40 tall gives 50 - 20 =
                    // 30; a placeable 120 tall gets -10 and extends above the top.
                    val offset = e - f
                    b.placeRelative(0, offset)
                }
                val d = second
                if (d != null) {
                    val e = c / 2
                    val f = d.height / 2
                    val offset = e - f
                    with(scope) {
                        d.placeRelative(secondOffset, offset)
                    }
                }
                if (g != null) {
                    val e = c / 2
                    val f = g.height / 2
                    val offset = e - f
                    with(scope) {
                        g.placeRelative(thirdOffset, offset)
                    }
                }
            }
        }
    }

}
