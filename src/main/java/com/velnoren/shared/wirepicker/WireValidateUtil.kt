package com.velnoren.shared.wirepicker

import com.velnoren.shared.wirepicker.configuration.SensiType

object WireValidateUtil {
    /** Power stealing is enough except on COLOR_TOUCH and TOUCH_TWO; a common wire is always enough. */
    fun hasEnoughPower(mappedWires: WireCollection, type: SensiType?): Boolean {
        return (mappedWires.canPowerSteal
                && type != SensiType.COLOR_TOUCH
                && type != SensiType.TOUCH_TWO)
                || mappedWires.wires.isCommonPresent()
    }

    fun isValid(mappedWires: WireCollection, type: SensiType?): Boolean {
        val selectedWires = mappedWires.wires
        // LITE never counts as having two power wires, so rule 2 never rejects it.
        val hasTwoPowerWires = type != SensiType.LITE
                && selectedWires.count { it == Wire.R || it == Wire.RH || it == Wire.RC } == 2
        val isValidConfig1 = (
                selectedWires.isPowerPresent()
                        && (selectedWires.isHeatPresent()
                        || selectedWires.isCoolPresent()
                        || selectedWires.isFanPresent()))
        // Two of R, RH and RC need either heat with a common, or both heat and cool.
        val isValidConfig2 = !(hasTwoPowerWires
                && !(selectedWires.isHeatPresent() && selectedWires.isCommonPresent())
                && !(selectedWires.isCoolPresent() && selectedWires.isHeatPresent()))
        // A secondary cool wire without a primary cool wire is invalid.
        val isValidConfig3 = !(selectedWires.isCoolPresent()
                && selectedWires.isSecondaryCoolPresent()
                && !selectedWires.isPrimaryCoolPresent())
        // A secondary heat wire without a primary heat wire is invalid, unless a reversing valve
        // is present.
        val isValidConfig4 = !(selectedWires.isHeatPresent()
                && selectedWires.isSecondaryHeatPresent()
                && !selectedWires.isPrimaryHeatPresent()
                && !selectedWires.isReversingValvePresent())
        // A reversing valve needs a primary cool wire. Rule 6 also requires a common.
        val isValidConfig5 = !(selectedWires.isReversingValvePresent()
                && !selectedWires.isPrimaryCoolPresent())
        val isValidConfig6 = !(selectedWires.isReversingValvePresent()
                && !selectedWires.isCommonPresent())
        val isValidConfig7 = hasEnoughPower(mappedWires, type)
        val isValidConfig8 = !selectedWires.isOtherPresent()
        val isValidConfig9 = !(mappedWires.contains(Wire.OB)
                && mappedWires.containsAny(Wire.O, Wire.B))
        val isValidConfig10 = !(mappedWires.contains(Wire.B, Wire.O)
                && mappedWires.containsAny(Wire.C, Wire.X))
        // Any accessory wire makes the result invalid, because this flag is negated below.
        val isValidConfig11 = (mappedWires.contains(Wire.ACC_NEG)
                || mappedWires.contains(Wire.ACC_POS))
        // For LITE the result also needs exactly one of R, RH and RC. It allows at most one of
        // B/OB/W2/Y2, and at most one of O/OB/W2/Y2. For example, W2 with Y2 gives a count of 2
        // and fails.
        val isValid = (isValidConfig1
                && isValidConfig2
                && isValidConfig3
                && isValidConfig4
                && isValidConfig5
                && isValidConfig6
                && isValidConfig7
                && isValidConfig8
                && isValidConfig9
                && isValidConfig10
                && !(isValidConfig11))
        /** The Single Power Validation  */
        return (isValid
                && (type != SensiType.LITE
                || (0 >= (selectedWires.count { it == Wire.B || it == Wire.OB || it == Wire.W2 || it == Wire.Y2 } - 1)
                && 0 >= (selectedWires.count { it == Wire.O || it == Wire.OB || it == Wire.W2 || it == Wire.Y2 } - 1)))
                && (type != SensiType.LITE
                || selectedWires.count { it == Wire.R || it == Wire.RH || it == Wire.RC } == 1))
    }
}
