/*
 * Compound view that shows one schedule set point as a time and a mode-specific label. Its
 * constructor reads a required eventIndex attribute, inflates the cell layout into itself, and
 * relays clicks on the inner click area to the cell's own listener. setViewData then fills the
 * labels and keeps the last set point so listeners can read it back.
 */
package com.velnoren.sensi.scheduling

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.getIntOrThrow
import com.velnoren.sensi.R
import com.velnoren.sensi.util.extensions.visible

class SetpointEventCell : ConstraintLayout
{
    val eventIndex: Int
    private var timeView: AppCompatTextView? = null
    private var setpointView: AppCompatTextView? = null
    var scheduleSetPoint: ScheduleSetPoint? = null
        private set

    constructor(
        context: Context,
        attrs: AttributeSet?) : super(context, attrs, R.style.RippleEffect)
    {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SetpointEventCell)

        // getIntOrThrow throws when the layout omits eventIndex, so every XML use of this cell
        // must set it.
        eventIndex = typedArray.getIntOrThrow(R.styleable.SetpointEventCell_eventIndex)
        typedArray.recycle()

        val view = LayoutInflater.from(context).inflate(R.layout.schedule_event_cell, this, true)

        view?.let {

            timeView = it.findViewById(R.id.time)
            setpointView = it.findViewById(R.id.setpoint)

            val clickArea: View? = it.findViewById(R.id.click_area)

            // Forward clicks on the inner area to this cell's own listener
            clickArea?.setOnClickListener()
            {
                callOnClick()
            }
        }
    }

    fun setViewData(scheduleSetPoint: ScheduleSetPoint?) {
        // Whether a set point is present drives the cell's visibility through the visible
        // extension.
        visible(scheduleSetPoint != null)

        timeView?.text = scheduleSetPoint?.getTwelveHourTime()

        setpointView?.let { spView ->
            scheduleSetPoint.let { setPointDTO ->
                spView.text = when (setPointDTO) {
                    is AutoSetPoint -> String.format(
                        context.getString(R.string.auto_setpoint),
                        setPointDTO.heat,
                        setPointDTO.cool)
                    is CoolSetPoint -> String.format(
                        context.getString(R.string.cool_setpoint),
                        setPointDTO.cool)
                    is HeatSetPoint -> String.format(
                        context.getString(R.string.heat_setpoint),
                        setPointDTO.heat)
                    // A null set point clears the label text.
                    null -> null
                }
            }
        }

        this.scheduleSetPoint = scheduleSetPoint
    }
}
