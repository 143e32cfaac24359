/*
 * A compound view that shows one schedule setpoint as a temperature and a time, inflated from the
 * same layout by each constructor. Assigning viewData drives the view's visibility and fills both
 * text fields.
 */
package com.velnoren.sensi.environmentalcontrols.scheduleprojection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnoren.sensi.R
import com.velnoren.sensi.dashboard.TextViewNoPadding
import com.velnoren.sensi.util.extensions.visible
import com.google.android.material.textview.MaterialTextView

class ScheduleProjectionSetpoint : ConstraintLayout {
    private val setpointText: MaterialTextView
    private val timeText: TextViewNoPadding

    var viewData: SetpointViewData? = null
        set(value) {
            // The flag passed to visible is true only when viewData is non-null and its temp is
            // non-empty, so null data or an empty temp gives false.
            visible(value?.temp?.isNotEmpty() ?: false)
            setpointText.text = value?.temp
            timeText.text = value?.time

            // The backing field is stored only after the text views are updated.
            field = value
        }

    /**
     * All three constructors must inflate and look up both views, since the non-null vals have to
     * be assigned in each one.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.schedule_projection_setpoint, this)
        setpointText = findViewById(R.id.setpoint)
        timeText = findViewById(R.id.time)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.schedule_projection_setpoint, this)
        setpointText = findViewById(R.id.setpoint)
        timeText = findViewById(R.id.time)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(context, R.layout.schedule_projection_setpoint, this)
        setpointText = findViewById(R.id.setpoint)
        timeText = findViewById(R.id.time)
    }

    data class SetpointViewData(
        val temp: String,
        val time: String
    )
}
