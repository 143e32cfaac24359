/*
 * Custom view that strokes four corner brackets along its own edges in the energy green colour.
 * Each bracket arm is 8% of the view's width long.
 */
package com.velnoren.sensi.contractor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.velnoren.sensi.R

class BarcodeLocationView : View {
    private val path = Path()
    private val paint = Paint()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        // Arm length for every bracket, vertical arms included, because height is never used here.
        // For example, a 500px wide view gets 40px arms.
        val angleHeight = 0.08f * viewWidth
        // The Path and Paint fields are reused on every draw, so the path must be reset first or
        // segments from earlier frames would pile up.
        path.reset()
        val color = ContextCompat.getColor(context, R.color.energy_green)
        paint.apply {
            this.color = color
            style = Paint.Style.STROKE
            // The 10px stroke is centred on the view's own edges, so about half of its width lies
            // outside the bounds and may be clipped.
            strokeWidth = 10f
        }
        // top left
        path.moveTo(0f, 0f)
        // Only the vertical arm of the top left corner is drawn here. Its horizontal arm is added
        // as the last segment below.
        path.lineTo(0f, angleHeight)
        // bottom left
        path.moveTo(0f, viewHeight - angleHeight)
        path.lineTo(0f, viewHeight)
        path.lineTo(angleHeight, viewHeight)
        // bottom right
        path.moveTo(viewWidth - angleHeight, viewHeight)
        path.lineTo(viewWidth, viewHeight)
        path.lineTo(viewWidth, viewHeight - angleHeight)
        // top right
        path.moveTo(viewWidth, angleHeight)
        path.lineTo(viewWidth, 0f)
        path.lineTo(viewWidth - angleHeight, 0f)
        // top left
        path.moveTo(angleHeight, 0f)
        path.lineTo(0f, 0f)
        // close() joins (0,0) back to the contour start at (angleHeight,0), which retraces the
        // segment just drawn and adds no new visible line.
        path.close()
        canvas.drawPath(path, paint)
    }
}
