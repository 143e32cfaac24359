/*
 * Thermostat operating modes offered as buttons. Each pairs an icon, a label string, an
 * OperatingMode and a check that reads that mode's flag from the capabilities. The constructor
 * takes drawable before buttonLabel.
 */
package com.velnoren.sensi.environmentalcontrols.systemmode

import com.velnoren.sensi.R
import com.velnoren.sensi.api.models.OperatingMode
import com.velnoren.sensi.thermostat.CapabilitiesModel

enum class SystemModeSelectionButton(
    override val drawable: Int,
    override val buttonLabel: Int,
    override val isEnabled: (CapabilitiesModel) -> Boolean?,
    override val item: OperatingMode
) :
    ISelectionButton<OperatingMode> {
    /**
     * If any level of the capabilities chain is null, the check yields null, which enabledButtons
     * treats as disabled. Declaration order is the order values() returns.
     */
    HEAT(R.drawable.ic_heat_mode, R.string.system_mode_selection_heat, { capabilities: CapabilitiesModel? -> capabilities?.capabilitiesInfo?.systemModes?.heat }, OperatingMode.HEAT),
    AUX(R.drawable.ic_aux_heat_mode, R.string.system_mode_selection_aux, { capabilities: CapabilitiesModel? -> capabilities?.capabilitiesInfo?.systemModes?.aux }, OperatingMode.AUX),
    COOL(R.drawable.ic_cool_mode, R.string.system_mode_selection_cool, { capabilities: CapabilitiesModel? -> capabilities?.capabilitiesInfo?.systemModes?.cool }, OperatingMode.COOL),
    AUTO(R.drawable.ic_auto_mode, R.string.system_mode_selection_auto, { capabilities: CapabilitiesModel? -> capabilities?.capabilitiesInfo?.systemModes?.auto }, OperatingMode.AUTO),
    OFF(R.drawable.ic_off_mode, R.string.system_mode_selection_off, { capabilities: CapabilitiesModel? -> capabilities?.capabilitiesInfo?.systemModes?.off }, OperatingMode.OFF);
}
