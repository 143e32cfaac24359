/*
 * Builds a TemperatureControl from the card-view setpoint limit layout. Each constructor calls the
 * matching superclass constructor, inflates the layout into this view, then calls initialize(), so
 * initialize() always runs after the child views are attached.
 */
package com.velnoren.sensi.environmentalcontrols

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.velnoren.sensi.R

class CardViewSetpointLimitTemperatureControl : TemperatureControl {
    constructor(context: Context) : super(context) {
        View.inflate(getContext(), R.layout.setpoint_limit_temperature_control_card_view, this)
        initialize()
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        View.inflate(getContext(), R.layout.setpoint_limit_temperature_control_card_view, this)
        initialize()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(getContext(), R.layout.setpoint_limit_temperature_control_card_view, this)
        initialize()
    }
}
