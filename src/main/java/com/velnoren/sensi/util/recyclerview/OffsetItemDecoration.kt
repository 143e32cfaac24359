/*
 * Gives spotlight card rows a negative bottom offset so each card overlaps the one below it. The
 * first and last positions get no overlap, and other view holder types are left untouched.
 */
package com.velnoren.sensi.util.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velnoren.sensi.dashboard.adapters.SpotlightCardAdapter

class OffsetItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val viewHolder = parent.getChildViewHolder(view)
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        if (viewHolder !is SpotlightCardAdapter.SpotlightCardViewHolder) {
            return
        }
        // A position at or past itemCount - 1 is the last card, which has nothing below it to
        // overlap.
        if (position == 0 || position >= itemCount - 1) {
            outRect.bottom = 0
            return
        }

        val dp = view.context.resources.displayMetrics
        val screenWidth = dp.widthPixels.toFloat() / dp.density
        val screenHeight = dp.heightPixels.toFloat() / dp.density

        // Scale the overlap by the screen aspect ratio, clamped to [0.5, 1]
        val scalingCoefficient = (screenWidth / screenHeight / 0.45f).coerceIn(0.5f, 1f)

        // Example: a 300x800 dp screen gives 0.375 / 0.45 ≈ 0.83, so the offset is about -112 dp,
        // or -225 px at density 2.
        outRect.bottom = (-135f * scalingCoefficient * dp.density).toInt()
    }
}
