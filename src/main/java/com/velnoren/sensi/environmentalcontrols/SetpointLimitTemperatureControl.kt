/*
 * Builds a TemperatureControl from the plain setpoint limit layout. Every constructor calls the
 * matching superclass constructor, inflates the layout into this view, then calls initialize(), so
 * initialize() always sees the inflated children.
 */
package com.velnoren.sensi.environmentalcontrols

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.velnoren.sensi.R

class SetpointLimitTemperatureControl:TemperatureControl {
    constructor(context: Context) : super(context) {
        View.inflate(getContext(), R.layout.setpoint_limit_temperature_control, this)
        initialize()
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        View.inflate(getContext(), R.layout.setpoint_limit_temperature_control, this)
        initialize()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(getContext(), R.layout.setpoint_limit_temperature_control, this)
        initialize()
    }
}
