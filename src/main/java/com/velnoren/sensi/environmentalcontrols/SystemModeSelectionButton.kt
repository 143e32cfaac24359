/*
 * Lists the system operating modes offered as selection buttons. Each constant ties a drawable
 * resource and a label resource to the OperatingMode it selects. Each also has a check on the
 * matching systemModes flag in the capabilities model. enabledButtons runs these checks and keeps
 * only the constants whose flag is true.
 */
package com.velnoren.sensi.environmentalcontrols

import com.velnoren.sensi.R
import com.velnoren.sensi.api.OperatingMode
import com.velnoren.sensi.thermostat.ICapabilitiesModel

/**
 * The receiver of isEnabled may be null; any missing link in the chain returns null rather than
 * throwing.
 */
enum class SystemModeSelectionButton(
    override val drawable: Int,
    override val buttonLabel: Int,
    override val isEnabled: ICapabilitiesModel?.() -> Boolean?,
    override val item: OperatingMode,
) : ISelectionButton<OperatingMode> {

    /**
     * For example, with heat true, cool false and aux missing, enabledButtons(values()) keeps
     * HEAT, drops COOL and AUX, and keeps declaration order.
     */
    HEAT(
        drawable = R.drawable.icon_ec_heat_mode_circle_selector,
        buttonLabel = R.string.system_mode_selection_heat,
        isEnabled = { this?.capabilitiesInfo?.systemModes?.heat },
        item = OperatingMode.HEAT
    ),

    COOL(
        drawable = R.drawable.icon_ec_cool_mode_circle_selector,
        buttonLabel = R.string.system_mode_selection_cool,
        isEnabled = { this?.capabilitiesInfo?.systemModes?.cool },
        item = OperatingMode.COOL
    ),

    AUTO(
        drawable = R.drawable.icon_ec_auto_mode_circle_selector,
        buttonLabel = R.string.system_mode_selection_auto,
        isEnabled = { this?.capabilitiesInfo?.systemModes?.auto },
        item = OperatingMode.AUTO
    ),

    AUX(
        drawable = R.drawable.icon_ec_heat_mode_circle_selector,
        buttonLabel = R.string.system_mode_selection_aux,
        isEnabled = { this?.capabilitiesInfo?.systemModes?.aux },
        item = OperatingMode.AUX
    ),

    OFF(
        drawable = R.drawable.icon_ec_off_mode_circle_selector,
        buttonLabel = R.string.system_mode_selection_off,
        isEnabled = { this?.capabilitiesInfo?.systemModes?.off },
        item = OperatingMode.OFF
    )
}
