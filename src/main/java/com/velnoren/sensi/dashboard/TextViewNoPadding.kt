/*
 * Removes the vertical space a font adds around its text. onMeasure sizes throwaway TextViews to
 * find that gap, stores it and shrinks non-fixed heights by it; onDraw then shifts the text up by
 * part of the stored gap, so drawing relies on an earlier measure.
 */
package com.velnoren.sensi.dashboard

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import com.google.android.material.textview.MaterialTextView

class TextViewNoPadding : MaterialTextView {
    private var additionalPadding = 0

    constructor(context: Context) : super(context) {
        includeFontPadding = false
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        includeFontPadding = false
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        includeFontPadding = false
    }

    /**
     * The gap is a one-line probe's measured height minus textSize, e.g. 56 - 42 = 14; a zero or
     * negative result leaves the stored value unchanged.
     */
    private fun getAdditionalPadding(): Int {
        val textSize = textSize
        val tempText = TextView(context)
        tempText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        tempText.setLines(1)
        tempText.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val padding = tempText.measuredHeight - textSize
        if (padding > 0) additionalPadding = padding.toInt()
        return additionalPadding
    }

    override fun getCompoundPaddingTop(): Int {
        return 1
    }

    override fun getExtendedPaddingTop(): Int {
        return 1
    }

    /**
     * Integer division runs before the float conversion, so a gap of 14 shifts by 2 px and any gap
     * under 6 shifts nothing.
     */
    override fun onDraw(canvas: Canvas) {
        // Translate canvas up by 1/6 of the additional padding
        canvas.translate(0f, (-additionalPadding / 6).toFloat())
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val additionalPadding = getAdditionalPadding()
        var heightSpec = heightMeasureSpec
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            val text = text.toString()
            val textSize = textSize
            val tempText = TextView(context)
            tempText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            tempText.text = text
            tempText.measure(widthMeasureSpec, MeasureSpec.UNSPECIFIED)
            // E.g. probe height 56, gap 14 and paddings of 0 give an exact height of 42.
            val desiredHeight = tempText.measuredHeight - additionalPadding + paddingTop + paddingBottom
            heightSpec = MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    /**
     * Any request to turn font padding back on is passed on as false.
     */
    override fun setIncludeFontPadding(includepad: Boolean) {
        super.setIncludeFontPadding(false)
    }
}
