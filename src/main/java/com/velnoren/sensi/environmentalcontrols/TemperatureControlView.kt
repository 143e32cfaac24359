/*
 * Inflates one of two temperature-control layouts into this RelativeLayout and turns taps on its
 * up and down buttons into calls to the heat or cool callbacks the host assigns. The host calls
 * setOperatingMode to store the mode and show or hide the setpoints and circles. The button
 * handlers read that stored mode, so calls made before it act as if the mode were OFF. In AUTO,
 * which setpoint the buttons adjust depends on the selected setpoint background. The user sets it
 * by tapping a setpoint, and setSelectedSetpoint sets it from the last running mode.
 */
package com.velnoren.sensi.environmentalcontrols

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.velnoren.sensi.R
import com.velnoren.sensi.api.OperatingMode
import com.velnoren.sensi.thermostat.LastRunningMode

/**
 * The factory is used only in init, to wrap the up and down ImageButtons found in the inflated
 * layout.
 */
class TemperatureControlView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    rapidIncreaseButtonFactory: RapidIncreaseFactory = RapidIncreaseFactory()
) : RelativeLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * These default to no-ops, so a button press before the host assigns them does nothing.
     */
    var heatTempUpListener: () -> Unit = {}
    var coolTempUpListener: () -> Unit = {}
    var heatTempDownListener: () -> Unit = {}
    var coolTempDownListener: () -> Unit = {}

    /**
     * This is read on every button tap and setpoint click, so routing follows the last
     * setOperatingMode call.
     */
    private var operatingMode = OperatingMode.OFF

    /**
     * Each lateinit field is assigned in init from the inflated layout, so both layouts must
     * provide every ID looked up there.
     */
    private lateinit var temperatureControlRootView: View
    private lateinit var coolSetpoint: TextView
    private lateinit var heatSetpoint: TextView
    private lateinit var topCircle: View
    private lateinit var bottomCircle: View
    private lateinit var tempUpButton: RapidIncreaseButton
    private lateinit var tempDownButton: RapidIncreaseButton
    private lateinit var coolSetpointBackground: ImageView
    private lateinit var heatSetpointBackground: ImageView

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Index 0 is the first attribute declared in the TemperatureControlView styleable. When it
        // is absent, the default of true selects the scalable layout.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.TemperatureControlView, 0, 0)

        // Only an explicit false selects the non-scalable layout
        val isWeatherized = typedArray?.getBoolean(0, true) ?: true
        typedArray?.recycle()
        if (isWeatherized.not()) {
            inflater.inflate(R.layout.new_temperature_control_layout, this, true)
        } else {
            inflater.inflate(R.layout.scalable_temperature_control_layout, this, true)
        }

        temperatureControlRootView =  findViewById(R.id.temperature_control_root)
        coolSetpoint =  findViewById(R.id.cool_temp_setpoint)
        heatSetpoint =  findViewById(R.id.heat_temp_setpoint)
        topCircle =  findViewById(R.id.circle_gone_when_auto_1)
        bottomCircle =  findViewById(R.id.circle_gone_when_auto_2)

        // Each wrapper reports taps, holds and releases to the listener set on it below.
        tempUpButton = rapidIncreaseButtonFactory.create(findViewById<ImageButton>(R.id.temp_up_button))
        tempDownButton = rapidIncreaseButtonFactory.create(findViewById<ImageButton>(R.id.temp_down_button))

        coolSetpointBackground = findViewById(R.id.cool_setpoint_background)
        heatSetpointBackground = findViewById(R.id.heat_setpoint_background)

        tempUpButton.setListener(object : RapidIncreaseButton.RapidIncreaseButtonListener {
            override fun onButtonTapped() {
                // COOL always adjusts cool. In AUTO the selected cool background decides. Any
                // other case, including AUTO with neither background selected, goes to heat.
                if (operatingMode == OperatingMode.COOL || coolSetpointBackground.isSelected) {
                    coolTempUpListener()
                } else {
                    heatTempUpListener()
                }
            }

            // A held button calls onButtonTapped for each hold callback, stepping the same
            // setpoint in the same direction as a tap.
            override fun onButtonHeld() {
                onButtonTapped()
            }

            override fun onButtonReleased() {
            }
        })

        tempDownButton.setListener(object : RapidIncreaseButton.RapidIncreaseButtonListener {
            override fun onButtonTapped() {
                if (operatingMode == OperatingMode.COOL || coolSetpointBackground.isSelected) {
                    coolTempDownListener()
                } else {
                    heatTempDownListener()
                }
            }

            override fun onButtonHeld() {
                onButtonTapped()
            }

            override fun onButtonReleased() {
            }
        })

        // Setpoint clicks change the selection only in AUTO, and they keep exactly one background
        // selected.
        coolSetpoint.setOnClickListener {
            if (operatingMode == OperatingMode.AUTO) {
                coolSetpointBackground.isSelected = true
                heatSetpointBackground.isSelected = false
            }
        }

        heatSetpoint.setOnClickListener {
            if (operatingMode == OperatingMode.AUTO) {
                coolSetpointBackground.isSelected = false
                heatSetpointBackground.isSelected = true
            }
        }
    }

    /**
     * OFF makes the root INVISIBLE, so it keeps its space. COOL and OFF hide heat, and HEAT and
     * AUX hide cool. AUTO shows both setpoints but hides both circles.
     */
    fun setOperatingMode(modeCurrent: OperatingMode) {
        operatingMode = modeCurrent
        when (operatingMode) {
            OperatingMode.OFF -> temperatureControlRootView.visibility = View.INVISIBLE
            else -> temperatureControlRootView.visibility = View.VISIBLE
        }
        heatSetpoint.visibility = when (operatingMode) {
            OperatingMode.COOL, OperatingMode.OFF -> View.GONE
            else -> View.VISIBLE
        }
        coolSetpoint.visibility = when (operatingMode) {
            OperatingMode.HEAT, OperatingMode.AUX -> View.GONE
            else -> View.VISIBLE
        }
        if (operatingMode == OperatingMode.AUTO) {
            topCircle.visibility = View.GONE
            bottomCircle.visibility = View.GONE
        } else {
            topCircle.visibility = View.VISIBLE
            bottomCircle.visibility = View.VISIBLE
        }
        // The root is cast to ConstraintLayout here, so both layouts must use one for
        // temperature_control_root.
        findViewById<ConstraintLayout>(R.id.temperature_control_root).requestLayout()
    }

    /**
     * Both are cleared first. Outside AUTO nothing stays selected, and in AUTO at most one
     * matching background is selected, so button routing then follows the mode alone.
     */
    fun setSelectedSetpoint(lastRunningMode: LastRunningMode, isInAuto: Boolean) {
        heatSetpointBackground.isSelected = false
        coolSetpointBackground.isSelected = false
        if (isInAuto) {
            heatSetpointBackground.isSelected = lastRunningMode == LastRunningMode.HEAT
            coolSetpointBackground.isSelected = lastRunningMode == LastRunningMode.COOL
        }
    }

    fun setHeatTemperature(heatTemp: Int?) {
        // A null temperature is shown as "0".
        val temp = heatTemp ?: 0
        heatSetpoint.text = temp.toString()
    }

    /**
     * Same as the heat setter: null shows "0".
     */
    fun setCoolTemperature(coolTemp: Int?) {
        val temp = coolTemp ?: 0
        coolSetpoint.text = temp.toString()
    }
}
