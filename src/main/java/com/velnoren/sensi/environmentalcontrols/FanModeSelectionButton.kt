/*
 * Lists the fan-mode choices shown as selection buttons. Each constant pairs a drawable resource
 * and a label resource with the FanMode it selects. Each constant also carries a check that reads
 * its own fanModes flag from a capabilities model that may be null.
 */
package com.velnoren.sensi.environmentalcontrols

import com.velnoren.sensi.R
import com.velnoren.sensi.api.FanMode
import com.velnoren.sensi.thermostat.ICapabilitiesModel

/**
 * The check yields null when the model, capabilitiesInfo or fanModes is missing, and
 * enabledButtons treats that null as disabled.
 */
enum class FanModeSelectionButton(
    override val drawable: Int,
    override val buttonLabel: Int,
    override val isEnabled: ICapabilitiesModel?.() -> Boolean?,
    override val item: FanMode,
) : ISelectionButton<FanMode> {

    /**
     * Declaration order sets the button order, because enabledButtons filters values() and keeps
     * that order.
     */
    AUTO(
        drawable = R.drawable.icon_ec_fan_auto_mode_circle_selector,
        buttonLabel = R.string.fan_mode_selection_auto,
        isEnabled = { this?.capabilitiesInfo?.fanModes?.auto },
        item = FanMode.AUTO),

    ON(
        drawable = R.drawable.icon_ec_fan_on_mode_circle_selector,
        buttonLabel = R.string.fan_mode_selection_on,
        isEnabled = { this?.capabilitiesInfo?.fanModes?.on },
        item = FanMode.ON),

    SMART(
        drawable = R.drawable.icon_ec_fan_on_mode_circle_selector,
        buttonLabel = R.string.fan_mode_selection_smart,
        isEnabled = { this?.capabilitiesInfo?.fanModes?.smart },
        item = FanMode.SMART),
}
