/*
 * Decides whether a mapped wire collection forms an acceptable wiring. isValid evaluates
 * independent rules over the mapped wires, most phrased as the negation of a forbidden
 * combination, and requires all of them, including the hasEnoughPower check. LITE then gets extra
 * single-power limits on top. Callers pass wires that have already gone through a mapper.
 */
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
        // LITE never counts as having two power wires, so isTwoTransformerConfigValid never rejects it.
        val hasTwoPowerWires = type != SensiType.LITE
                && selectedWires.count { it == Wire.R || it == Wire.RH || it == Wire.RC } == 2
        val hasPowerAndSystem = (
                selectedWires.isPowerPresent()
                        && (selectedWires.isHeatPresent()
                        || selectedWires.isCoolPresent()
                        || selectedWires.isFanPresent()))
        // With two of R, RH, RC on a non-LITE type, the set needs heat plus common, or heat plus
        // cool; for example RH and RC with cool but no heat fails.
        val isTwoTransformerConfigValid = !(hasTwoPowerWires
                && !(selectedWires.isHeatPresent() && selectedWires.isCommonPresent())
                && !(selectedWires.isCoolPresent() && selectedWires.isHeatPresent()))
        // Secondary cool must come with a primary cool wire.
        val hasPrimaryCoolForSecondaryCool = !(selectedWires.isCoolPresent()
                && selectedWires.isSecondaryCoolPresent()
                && !selectedWires.isPrimaryCoolPresent())
        // Secondary heat without primary heat is allowed only when a reversing valve wire is
        // present.
        val hasPrimaryHeatForSecondaryHeat = !(selectedWires.isHeatPresent()
                && selectedWires.isSecondaryHeatPresent()
                && !selectedWires.isPrimaryHeatPresent()
                && !selectedWires.isReversingValvePresent())
        // A reversing valve needs a primary cool wire. The next rule also requires a common.
        val hasPrimaryCoolForReversingValve = !(selectedWires.isReversingValvePresent()
                && !selectedWires.isPrimaryCoolPresent())
        val hasCommonForReversingValve = !(selectedWires.isReversingValvePresent()
                && !selectedWires.isCommonPresent())
        val isPowerEnough = hasEnoughPower(mappedWires, type)
        val hasNoOtherWire = !selectedWires.isOtherPresent()
        val isOBApartFromOAndB = !(mappedWires.contains(Wire.OB)
                && mappedWires.containsAny(Wire.O, Wire.B))
        val followsBAndCRules = !(mappedWires.contains(Wire.B, Wire.O)
                && mappedWires.containsAny(Wire.C, Wire.X))
        // Any accessory wire in the mapping makes the configuration invalid.
        val hasAccessoryWire = (mappedWires.contains(Wire.ACC_NEG)
                || mappedWires.contains(Wire.ACC_POS))
        // For LITE the result also needs at most one of B, OB, W2, Y2, at most one of O, OB, W2,
        // Y2, and exactly one of R, RH, RC; for example W2 with Y2 counts 2, so 2 − 1 > 0 and LITE
        // rejects it.
        val isValid = (hasPowerAndSystem
                && isTwoTransformerConfigValid
                && hasPrimaryCoolForSecondaryCool
                && hasPrimaryHeatForSecondaryHeat
                && hasPrimaryCoolForReversingValve
                && hasCommonForReversingValve
                && isPowerEnough
                && hasNoOtherWire
                && isOBApartFromOAndB
                && followsBAndCRules
                && !(hasAccessoryWire))
        /** The Single Power Validation  */
        return (isValid
                && (type != SensiType.LITE
                || (0 >= (selectedWires.count { it == Wire.B || it == Wire.OB || it == Wire.W2 || it == Wire.Y2 } - 1)
                && 0 >= (selectedWires.count { it == Wire.O || it == Wire.OB || it == Wire.W2 || it == Wire.Y2 } - 1)))
                && (type != SensiType.LITE
                || selectedWires.count { it == Wire.R || it == Wire.RH || it == Wire.RC } == 1))
    }
}
