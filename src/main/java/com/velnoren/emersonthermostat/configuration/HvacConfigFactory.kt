package com.velnoren.emersonthermostat.configuration

import com.velnoren.emersonthermostat.wirepicker.isCoolPresent
import com.velnoren.emersonthermostat.wirepicker.isHeatPresent
import com.velnoren.emersonthermostat.wirepicker.isPrimaryCoolPresent
import com.velnoren.emersonthermostat.wirepicker.isPrimaryHeatPresent
import com.velnoren.emersonthermostat.wirepicker.isReversingValvePresent
import com.velnoren.emersonthermostat.wirepicker.isSecondaryCoolPresent
import com.velnoren.emersonthermostat.wirepicker.isSecondaryHeatPresent
import com.velnoren.emersonthermostat.wirepicker.Wire

class HvacConfigFactory {
    /**
     * An empty wire collection yields NA for every field.
     */
    fun getHvacConfig(wires: Collection<Wire>, furnaceType: FurnaceType): HvacConfig {
        return HvacConfig(
            furnaceType,
            getIndoorStageCount(wires),
            getOutdoorType(wires),
            getOutdoorStageCount(wires)
        )
    }

    /**
     * Any heat or cool wire makes an outdoor unit; the reversing valve alone separates heat pump
     * from AC.
     */
    private fun getOutdoorType(wires: Collection<Wire>): OutdoorType {
        return if ((wires.isHeatPresent() || wires.isCoolPresent()) &&
            wires.isReversingValvePresent()) {
            // heat or cool with reversing valve = heat pump
            OutdoorType.HEATPUMP
        } else if ((wires.isHeatPresent() || wires.isCoolPresent()) &&
            !wires.isReversingValvePresent()) {
            // heat or cool without reversing valve = AC
            OutdoorType.AC
        } else {
            // no heat or cool
            OutdoorType.NA
        }
    }

    private fun getOutdoorStageCount(wires: Collection<Wire>): StageCount {
        // Y2 without Y1 falls through to NA.
        return if (wires.isPrimaryCoolPresent() && wires.isSecondaryCoolPresent()) {
            // Y1 and Y2 means 2 stage
            StageCount.TWO
        } else if (wires.isPrimaryCoolPresent() && !wires.isSecondaryCoolPresent()) {
            // Y1 and no Y2 means 1 stage
            StageCount.ONE
        } else {
            // no Y1 means no outdoor stages
            StageCount.NA
        }
    }

    /**
     * Branch order matters: W1 is tested first, so a heat pump with W1 and W2 stays two-stage.
     */
    private fun getIndoorStageCount(wires: Collection<Wire>): StageCount {
        return if (wires.isPrimaryHeatPresent() && wires.isSecondaryHeatPresent()) {
            // W1 and W2 means 2 stage, even if heat pump
            StageCount.TWO
        } else if (wires.isPrimaryHeatPresent() && !wires.isSecondaryHeatPresent()) {
            // W1 and no W2 means 1 stage, even if heat pump
            StageCount.ONE
        } else if (wires.isSecondaryHeatPresent() && wires.isReversingValvePresent()) {
            // heat pump with W2 means 1 stage
            StageCount.ONE
        } else if (wires.isSecondaryHeatPresent() && !wires.isReversingValvePresent()) {
            // if not a heat pump, W2 means 2 stage
            StageCount.TWO
        } else {
            // no W1 or W2 means no indoor stages
            StageCount.NA
        }
    }
}
