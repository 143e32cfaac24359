/*
 * Nested scroll connection that lets a pager take a drag first while it sits between pages, and
 * keeps flings on the pager's axis. During user drags the axis delta goes to the pager within a
 * range of about one page step, and only the rest is left for others. Post scroll cancels a fling
 * that still has leftover delta, and post fling consumes the remaining axis velocity.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import java.util.concurrent.CancellationException

class PagerNestedScrollConnection constructor(
    val pagerState: PagerState,
    val orientation: Orientation
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (source == NestedScrollSource.UserInput) {
            // Below this threshold the pager counts as resting on a page, and the drag passes
            // through untouched.
            if (kotlin.math.abs(pagerState.currentPageOffsetFraction) > 0.000001f) {
                val availableScrollValue: Float = if (orientation == Orientation.Horizontal) {
                    available.x
                } else {
                    available.y
                }
                if (kotlin.math.abs(availableScrollValue) > 0) {
                    val pageSize: Float = pagerState.pageSize * pagerState.currentPageOffsetFraction

                    val lower: Float
                    val upper: Float

                    // Only let the drag settle the page that is currently offset
                    if (pagerState.currentPageOffsetFraction > 0f) {
                        lower =
                            pageSize + -kotlin.math.sign(pagerState.currentPageOffsetFraction) * (pagerState.layoutInfo.pageSize + pagerState.layoutInfo.pageSpacing).toFloat()
                        upper = pageSize
                    } else {
                        lower = pageSize
                        upper =
                            pageSize + -kotlin.math.sign(pagerState.currentPageOffsetFraction) * (pagerState.layoutInfo.pageSize + pagerState.layoutInfo.pageSpacing).toFloat()
                    }

                    val coerce: Float = availableScrollValue.coerceIn(lower, upper)
                    // The pager scrolls by the negated delta, and the consumed amount is negated
                    // back; the cross axis is reported as fully consumed.
                    val dragConsumed: Float = pagerState.dispatchRawDelta(-coerce)
                    return if (orientation == Orientation.Horizontal) {
                        Offset(x = -dragConsumed, y = available.y)
                    } else {
                        Offset(x = available.x, y = -dragConsumed)
                    }
                }
            }
        }
        return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val scrollValue: Float = if (orientation == Orientation.Horizontal) {
            available.x
        } else {
            available.y
        }

        // Leftover delta during a fling means the pager reached its limit, and throwing a
        // CancellationException ends that fling.
        if (source == NestedScrollSource.SideEffect && scrollValue != 0f) {
            throw CancellationException("Scroll cancelled")
        }
        return Offset.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Consumes all remaining velocity on the pager's axis and none across it, so parents get
        // no fling along that axis.
        return if (orientation == Orientation.Vertical) {
            available.copy(x = 0f)
        } else {
            available.copy(y = 0f)
        }
    }

}
