/*
 * Keeps a row of round dots in step with a ViewPager2: attachTo listens to page selection and
 * adapter changes, and each event rebuilds all dots from the page count and current page.
 */
package com.velnoren.sensi.util.dotsindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.velnoren.sensi.R

/**
 * One dot per pager page, the current page's dot filled with the primary colour. The pages are
 * counted again whenever the pager's adapter reports a change.
 */
class DotsIndicator(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun attachTo(pager: ViewPager2) {
        // Reads count and position when called, so each trigger sees the pager's state at that
        // moment; with no adapter the count is 0 and the row is hidden.
        val refresh = { refreshDots(pager.adapter?.itemCount ?: 0, pager.currentItem) }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = refresh()
        })
        // Only the adapter present at attach time is observed.
        pager.adapter?.registerAdapterDataObserver(object : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            override fun onChanged() = refresh()
        })
        refresh()
    }

    private fun refreshDots(count: Int, selected: Int) {
        removeAllViews()
        // A single page needs no indicator.
        visibility = if (count > 1) View.VISIBLE else View.GONE
        // 8 dp in pixels: density 2.5 gives 20 px dots with 10 px on each side.
        val size = resources.displayMetrics.density.times(8).toInt()
        repeat(count) { index ->
            addView(View(context).apply {
                layoutParams = LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) }
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(ContextCompat.getColor(context, if (index == selected) R.color.md_theme_primary else R.color.gray_default))
                }
            })
        }
    }
}
