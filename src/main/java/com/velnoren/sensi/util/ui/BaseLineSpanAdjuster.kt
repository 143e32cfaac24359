package com.velnoren.sensi.util.ui

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Helps us adjust position of Spanned string based on the how much
 * portion of text was already rendered.
 *
 * @param ratio ratio of the font ascent by which the baseline is shifted
 */
class BaseLineSpanAdjuster(private val ratio: Double) : android.text.style.MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint) {
        // Ascent is negative, so a positive ratio moves the text up.
        tp.baselineShift += (tp.ascent() * ratio).toInt()
    }

    /**
     * This repeats the draw shift so the measured layout matches where the text is drawn.
     */
    override fun updateMeasureState(tp: TextPaint) {
        tp.baselineShift += (tp.ascent() * ratio).toInt()
    }
}
