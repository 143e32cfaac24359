/*
 * Draws a segmented progress bar with a percentage card: the increment attribute decides how many
 * image pieces exist, and the first init block adds them and the card and lays everything out
 * through one ConstraintSet. Setting progress clamps it to 0 through 100, colours one piece
 * drawable by band, lights the first progress/increment pieces and fades the rest, then updates
 * the card's text. The card is found again by its tag. The last init block sets progress to 100,
 * so the bar starts fully drawn.
 */
package com.velnoren.sensi.servicereminders

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.velnoren.sensi.R

class ServiceReminderProgressIndicator(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {

    /**
     * Pieces get TAG_PREFIX plus their index and the card gets TAG_PREFIX plus TAG_POSTFIX, so the
     * card's tag never equals a piece's.
     */
    companion object {
        const val TAG_PREFIX = "srpi-"
        const val TAG_POSTFIX = "srm"
    }

    // One progress piece per increment
    private val arrayDrawables: Array<ImageView> by lazy { Array(stepSize) { ImageView(context) } }
    /**
     * Holds the raw attribute briefly, then the piece count 100 / increment: increment 5 gives 20
     * pieces and increment 3 gives 33.
     */
    private var stepSize: Int
    private val maxProgress = 100

    /**
     * The card keeps the value it last showed in progress, which lets the setter skip rewriting
     * the text.
     */
    class ServiceReminderCard(context: Context, attrs: AttributeSet?) : CardView(context, attrs){
        var progress: Int = 0
        init {
            LayoutInflater.from(context).inflate(R.layout.progress_card, this, true)
        }
    }

    init {

        with(context.obtainStyledAttributes(attrs, R.styleable.ServiceReminderProgressIndicator)) {
            // The increment must lie in 1 to 100 so that both this division and the setter's
            // division by the piece count have a nonzero divisor.
            stepSize = getInt(R.styleable.ServiceReminderProgressIndicator_increment, 5)
            stepSize = maxProgress / stepSize
            recycle()
        }
        val set = ConstraintSet()
        arrayDrawables.forEachIndexed { index, view ->
            with(view) {
                // Generated ids let the ConstraintSet refer to each piece.
                id = View.generateViewId()
                tag = TAG_PREFIX + index
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.progress_piece))
                // Zero width leaves each piece's width to its constraints.
                layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT)
                addView(this)
            }
            with(set) {

                connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                when(index) {
                    0 -> {
                        connect(view.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                    }
                    arrayDrawables.size - 1 -> {
                        connect(view.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                    }
                    else -> {
                        val startViewId = arrayDrawables[index - 1].id
                        connect(view.id, ConstraintSet.LEFT, startViewId, ConstraintSet.RIGHT)
                    }
                }
            }
        }
        // Receives the indicator's own attrs and is tagged so the setter can find it again.
        val card = ServiceReminderCard(context, attrs).apply {
            id = View.generateViewId()
            tag = TAG_PREFIX + TAG_POSTFIX
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            this@ServiceReminderProgressIndicator.addView(this)
        }

        with(set) {
            // Copies the layout's current children, including the card just added, into the set so
            // all are constrained and applied together.
            clone(this@ServiceReminderProgressIndicator)
            // Chains every piece left to right between the parent's edges, packed together.
            createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                arrayDrawables.map { it.id }.toIntArray(), null, ConstraintSet.CHAIN_PACKED)

            val guidelineId = View.generateViewId()

            create(guidelineId, ConstraintSet.VERTICAL_GUIDELINE)
            // The card's right edge sits at this guideline, 97% of the way across, while its top
            // and bottom links centre it vertically.
            setGuidelinePercent(guidelineId, 0.97f)
            connect(card.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(card.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(card.id, ConstraintSet.RIGHT, guidelineId, ConstraintSet.LEFT)
            applyTo(this@ServiceReminderProgressIndicator)

        }

    }

    var progress: Int = 0
        set(value){
            // Only a changed value redraws; the check compares the raw value, so setting 130 while
            // at 100 still redraws after clamping.
            if(value != field){

                var newValue = value
                // Clamps into 0 through 100, so 130 becomes 100 and -5 becomes 0.
                when {
                    value > maxProgress -> newValue = maxProgress
                    value < 0 -> newValue = 0
                }

                field = newValue

                // A single drawable, coloured by band (0 to 15, 16 to 35, 36 to 100), goes on
                // every piece; the cast needs progress_piece to be a shape drawable.
                val black: Drawable = ContextCompat.getDrawable(context, R.drawable.progress_piece)!!.apply {
                    when (field){
                        in 0..15 -> {
                            (this as GradientDrawable).setColor(ContextCompat.getColor(context, R.color.warning_red))
                        }
                        in 16..35 -> {
                            (this as GradientDrawable).setColor(ContextCompat.getColor(context, R.color.caution_yellow))
                        }
                        in 36..100 -> {
                            (this as GradientDrawable).setColor(ContextCompat.getColor(context, R.color.good_green))
                        }
                    }
                }
                // Lit-piece count: with 20 pieces each covers 100 / 20 = 5, so progress 42 lights
                // 42 / 5 = 8 pieces and dims the other 12 to 0.2 alpha.
                val equalIncrements = field / (maxProgress / stepSize)
                arrayDrawables.onEachIndexed { index, view ->
                    with(view){
                        alpha = if(index < equalIncrements) 1f else 0.2f
                        setImageDrawable(black)
                    }
                }

                findViewWithTag<ServiceReminderCard>(TAG_PREFIX + TAG_POSTFIX)?.apply {
                    // Skipped when the card already shows this value; otherwise 42 is written as
                    // "42%".
                    if(field != progress){
                        progress = field
                        findViewById<TextView>(R.id.progress_text)?.text = String.format("%d%%", field)
                    }
                }


            }else {
                Log.i("@@", "ServiceReminderProgressIndicator no change in the value $value:$field ")
            }
        }

    /**
     * Placed after the progress declaration so the field's initial 0 is already set; going from 0
     * to 100 passes the change check and draws every piece lit in green with "100%".
     */
    init {
        progress = maxProgress
    }
}
