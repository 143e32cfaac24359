/*
 * Holds the wire picker's selected wires and derives everything else from them on each read:
 * mapping, disabled set, validity and power checks pass the current selection through the mapper
 * and disabler chosen by sensiType, then through WireValidateUtil. setWireSelected changes the
 * selection and records the last selected wire for the OB and Other messages. Until sensiType is
 * set, the Sensi mapper and disabler are used, which matches what the companion factories return
 * for a null type.
 */
package com.velnoren.shared.wirepicker

import com.velnoren.shared.wirepicker.configuration.FurnaceType
import com.velnoren.shared.wirepicker.configuration.HvacConfig
import com.velnoren.shared.wirepicker.configuration.HvacConfigFactory
import com.velnoren.shared.wirepicker.configuration.SensiType

class WirePickerModel {

    companion object {
        const val O_SETTING = 1.toByte()
        const val B_SETTING = 2.toByte()

        fun getWireDisabler(sensiType: SensiType?): WireDisablerInterface = when (sensiType) {
            SensiType.LITE -> LiteWireDisabler()
            else -> SensiWireDisabler()
        }

        fun getWireMapper(sensiType: SensiType?): WireMapperInterface = when (sensiType) {
            SensiType.LITE -> LiteWireMapper()
            else -> SensiWireMapper()
        }
    }

    private var lastChangedWire: Wire? = null

    /** A null value is ignored; a new type also replaces the wire mapper and disabler. */
    var sensiType: SensiType? = null
        set(value) {
            if (value != null) {
                field = value
                wireMapper = getWireMapper(value) // dependent on type
                wireDisabler = getWireDisabler(value) // dependent on type
            }
        }
    /** Single source of truth for selected wire state. */
    private val selectedWires = WireCollection()

    private var wireMapper: WireMapperInterface = SensiWireMapper()

    private var wireDisabler: WireDisablerInterface = SensiWireDisabler()

    var furnaceType: FurnaceType = FurnaceType.NA

    val disabledWireSetForCurrentSelection: Set<Wire>
        get() = wireDisabler.calculate(selectedWireCollection)

    /**
     * Selecting B gives B_SETTING (2); any other selection, including one with neither O nor B,
     * gives O_SETTING (1).
     */
    val reverseValveByte: Byte
        get() = if (selectedWireCollection.contains(Wire.B)) B_SETTING else O_SETTING

    val selectedWireCollection: WireCollection
        get() = WireCollection(selectedWires.wires)

    val shouldShowOBWarning: Boolean
        get() = lastChangedWire == Wire.OB

    val shouldShowOtherMessage: Boolean
        get() = lastChangedWire == Wire.Other

    /** Dependent on selected wires.  */
    val wireMapping: WireCollection
        get() = wireMapper.getMapping(selectedWireCollection)

    /** Validation depends on selected wires, type of wire picker, and user's selection.  */
    fun isValidConfiguration(): Boolean = isValidWires() && furnaceType != FurnaceType.NA

    /**
     * Validation runs on the mapped wires, not the raw selection, so the mapper decides what the
     * rules see.
     */
    fun isValidWires(): Boolean = WireValidateUtil.isValid(wireMapping, sensiType)

    fun hasEnoughPower(): Boolean = WireValidateUtil.hasEnoughPower(wireMapping, sensiType)

    fun isDualPowerSystem(): Boolean = wireMapper.getMapping(selectedWireCollection).contains(Wire.RH, Wire.RC)

    fun isFurnaceSelected(): Boolean = selectedWires.wires.isHeatPresent()

    /**
     * Leaves sensiType and lastChangedWire as they are; after a reset the configuration stays
     * invalid until a furnace type other than NA is set.
     */
    fun reset() {
        selectedWires.clear()
        furnaceType = FurnaceType.NA
    }

    fun setWireSelected(wire: Wire, isSelected: Boolean) {
        if (isSelected) {
            selectedWires.wires.add(wire)
        } else {
            selectedWires.wires.remove(wire)
        }
        // A deselection clears the last wire, so the OB and Other flags are true only right after
        // that wire is selected.
        lastChangedWire = if (isSelected) wire else null
    }

    fun wireLabel(wire: Wire): String = wireMapper.getWireText(selectedWires.wires, wire)

    fun createHvacConfig(): HvacConfig = HvacConfigFactory().getHvacConfig(selectedWireCollection.wires, furnaceType)
}
