package com.velnoren.shared.wirepicker.configuration

import com.velnoren.shared.wirepicker.Wire
import com.velnoren.shared.wirepicker.isCoolPresent
import com.velnoren.shared.wirepicker.isPrimaryCoolPresent
import com.velnoren.shared.wirepicker.isPrimaryHeatPresent
import com.velnoren.shared.wirepicker.isReversingValvePresent
import com.velnoren.shared.wirepicker.isSecondaryCoolPresent
import com.velnoren.shared.wirepicker.isSecondaryHeatPresent

/** Translates a list of wires that might be attached to a thermostat into an HVAC configuration. */
public class HvacConfigFactory {
    /** @param wires is a list of the wires connected to the thermostat
     *  @param furnaceType indicates the type of furnace available. */
    fun getHvacConfig(wires: Collection<Wire>, furnaceType: FurnaceType): HvacConfig =
        HvacConfig(
            furnaceType,
            when {
                // Branches are tried in order, so primary heat decides first. Only when secondary
                // heat is present without primary heat does the reversing valve matter: with it
                // one stage, without it two.
                wires.isPrimaryHeatPresent() && wires.isSecondaryHeatPresent() -> StageCount.TWO
                wires.isPrimaryHeatPresent() && !wires.isSecondaryHeatPresent() -> StageCount.ONE
                wires.isSecondaryHeatPresent() && wires.isReversingValvePresent() -> StageCount.ONE
                wires.isSecondaryHeatPresent() && !wires.isReversingValvePresent() -> StageCount.TWO
                else -> StageCount.NA },
            when {
                // Cool wiring with a reversing valve gives HEATPUMP, without it AC; no cool wiring
                // leaves NA.
                wires.isCoolPresent() && wires.isReversingValvePresent() -> OutdoorType.HEATPUMP
                wires.isCoolPresent() && !wires.isReversingValvePresent() -> OutdoorType.AC
                else -> OutdoorType.NA },
            when {
                // Secondary cool without primary cool falls through to NA.
                wires.isPrimaryCoolPresent() && wires.isSecondaryCoolPresent() -> StageCount.TWO
                wires.isPrimaryCoolPresent() && !wires.isSecondaryCoolPresent() -> StageCount.ONE
                else -> StageCount.NA
            }
        )
}
