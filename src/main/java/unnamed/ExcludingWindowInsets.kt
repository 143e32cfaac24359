/*
 * Wraps two WindowInsets and reports, for each side, how much of the included inset remains after
 * subtracting the excluded one, never below zero.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class ExcludingWindowInsets(
    val included: WindowInsets,
    val excluded: WindowInsets
) : WindowInsets {
    /**
     * Example: an included bottom of 48 and an excluded bottom of 60 gives -12, which is clamped
     * to 0. Values of 60 and 24 give 36.
     */
    override fun getBottom(density: Density) = (included.getBottom(density) - excluded.getBottom(density))
        .coerceAtLeast(0)

    /**
     * Both wrapped insets receive the same layout direction, so left is subtracted from left and
     * right from right.
     */
    override fun getLeft(density: Density, layoutDirection: LayoutDirection) =
        (included.getLeft(density, layoutDirection) - excluded.getLeft(density, layoutDirection))
            .coerceAtLeast(0)

    override fun getRight(density: Density, layoutDirection: LayoutDirection) =
        (included.getRight(density, layoutDirection) - excluded.getRight(density, layoutDirection))
            .coerceAtLeast(0)

    override fun getTop(density: Density) = (included.getTop(density) - excluded.getTop(density))
        .coerceAtLeast(0)

    /**
     * Equality and the hash depend on both insets in their roles, so swapping included and
     * excluded yields an unequal value.
     */
    override fun equals(other: Any?) =
        other is ExcludingWindowInsets && other.included == included && other.excluded == excluded

    override fun hashCode() = included.hashCode() * 31 + excluded.hashCode()
    override fun toString() = "($included - $excluded)"
}
