package com.velnoren.sensi.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.TypedValue
import android.view.View
import android.widget.ListView

/**
 * Screen measurement helpers used by the wiring pictures and the schedule editor.
 */
object SensiUI {
    @JvmStatic
    fun dpToPixels(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /** The height a list needs to show all its rows and dividers without scrolling. */
    @JvmStatic
    fun heightofListViewInPixels(listView: ListView): Int {
        val adapter = listView.adapter ?: return 0
        val widthSpec = if (listView.width > 0) View.MeasureSpec.makeMeasureSpec(listView.width - listView.paddingLeft - listView.paddingRight, View.MeasureSpec.EXACTLY) else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        var height = 0
        for (i in 0 until adapter.count) {
            val item = adapter.getView(i, null, listView)
            item.measure(widthSpec, View.MeasureSpec.UNSPECIFIED)
            height += item.measuredHeight
        }
        return height + listView.dividerHeight * (adapter.count - 1).coerceAtLeast(0)
    }

    /** Draws a view that is not on screen (laid out at its own measured size) into a bitmap. */
    @JvmStatic
    fun createBitmapFromView(view: View): Bitmap {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth.coerceAtLeast(1), view.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
