/*
 * Tracks the wires a user ticks and the chosen furnace type, and derives everything else on
 * demand. Validation, the power check and the dual-power check run on the mapping WireMapUtil
 * builds from the selection. The furnace check, the reverse-valve byte and the config request read
 * the raw selection instead. Nothing is cached, so each getter reflects the latest setWireSelected
 * call.
 */
package com.velnoren.emersonthermostat.wirepicker

import com.velnoren.emersonthermostat.api.HvacConfigRequest
import com.velnoren.emersonthermostat.configuration.FurnaceType
import com.velnoren.emersonthermostat.configuration.HvacConfigFactory
import com.velnoren.emersonthermostat.configuration.SensiType

class WirePickerModel {
    private val selectedWires = WireCollection()
    val selectedWireCollection get() = WireCollection(selectedWires.wires)
    var furnaceType = FurnaceType.NA

    val disabledWireSetForCurrentSelection: Set<Wire> get() = WireDisableUtil.calculate(selectedWireCollection)

    fun reset() {
        selectedWires.clear()
        furnaceType = FurnaceType.NA
    }

    val wireMapping: WireCollection get() = WireMapUtil.getMapping(selectedWireCollection)

    fun setWireSelected(wire: Wire, isSelected: Boolean) {
        if (isSelected) selectedWires.wires.add(wire) else selectedWires.wires.remove(wire)
    }

    fun isValidWires(type: SensiType): Boolean = WireValidateUtil.isValid(wireMapping, type)

    fun hasEnoughPower(type: SensiType) = WireValidateUtil.hasEnoughPower(wireMapping, type)

    /**
     * Valid wires alone are not enough; a furnace type other than NA must also have been chosen.
     */
    fun isValidConfiguration(type: SensiType) = isValidWires(type) && furnaceType != FurnaceType.NA

    fun hvacConfigRequest(): HvacConfigRequest {
        val hvacConfig = HvacConfigFactory().getHvacConfig(selectedWireCollection.wires, furnaceType)
        // The reverse-valve byte is taken from the raw selection, not from the config the factory
        // returns.
        return HvacConfigRequest(hvacConfig.indoorByte, hvacConfig.outdoorByte, reverseValveByte)
    }

    val isFurnaceSelected get() = isHeatPresent(selectedWires.wires)

    val isDualPowerSystem get() = WireMapUtil.getMapping(selectedWireCollection).contains(Wire.RH, Wire.RC)

    /**
     * Any selection without B, including one with neither B nor O, yields O_SETTING (1).
     */
    val reverseValveByte get() = if (selectedWireCollection.contains(Wire.B)) B_SETTING else O_SETTING

    companion object {
        const val B_SETTING: Byte = 2
        const val O_SETTING: Byte = 1
    }
}
