/*
 * Decides whether a mapped wire set is usable by a given thermostat type. isValid runs the rule
 * checks in order and short-circuits, so the first failing rule stops the rest. hasEnoughPower is
 * public so callers can ask for the power verdict alone.
 */
package com.velnoren.emersonthermostat.wirepicker

import com.velnoren.emersonthermostat.configuration.SensiType

object WireValidateUtil {
    fun isValid(mappedWires: WireCollection, type: SensiType): Boolean {
        return isPowerPresent(mappedWires.wires) &&
                isAtLeastOneSystemPresent(mappedWires) &&
                validateTwoTransformerSystems(mappedWires) &&
                requirePrimaryCoolIfSecondaryCoolPresent(mappedWires) &&
                requirePrimaryHeatIfSecondaryHeatPresent(mappedWires) &&
                requireOutdoorCompressorIfHeatPump(mappedWires) &&
                isTemporaryCommonWireRestrictionMet(mappedWires) &&
                hasEnoughPower(mappedWires, type) &&
                !isOtherPresent(mappedWires.wires) &&
                isOBWireMutExWithIndividualOAndBWires(mappedWires) &&
                followsBAndCRules(mappedWires)
    }

    private fun isAtLeastOneSystemPresent(mappedWires: WireCollection) =
        isHeatPresent(mappedWires.wires) || isCoolPresent(mappedWires.wires) || isFanPresent(mappedWires.wires)

    /**
     * OB may not be combined with a separate O or B wire.
     */
    private fun isOBWireMutExWithIndividualOAndBWires(wires: WireCollection) =
        !wires.contains(Wire.OB) || !wires.containsAny(Wire.O, Wire.B)

    /**
     * With B and O both present, neither C nor X is allowed.
     */
    private fun followsBAndCRules(wires: WireCollection) =
        !wires.contains(Wire.B, Wire.O) || !wires.containsAny(Wire.C, Wire.X)

    /**
     * Power stealing is enough except on COLORTOUCH, which always needs the common wire.
     */
    fun hasEnoughPower(mappedWires: WireCollection, type: SensiType): Boolean =
        (mappedWires.canPowerSteal && type != SensiType.COLORTOUCH) || isCommonPresent(mappedWires.wires)

    private fun requireOutdoorCompressorIfHeatPump(mappedWires: WireCollection): Boolean = !isReversingValvePresent(mappedWires.wires) || isPrimaryCoolPresent(mappedWires.wires)

    /**
     * Secondary heat without primary heat is accepted only when a reversing valve is present.
     */
    private fun requirePrimaryHeatIfSecondaryHeatPresent(mappedWires: WireCollection) = !isHeatPresent(mappedWires.wires) || !isSecondaryHeatPresent(mappedWires.wires) || isPrimaryHeatPresent(mappedWires.wires) || isReversingValvePresent(mappedWires.wires)

    private fun requirePrimaryCoolIfSecondaryCoolPresent(mappedWires: WireCollection): Boolean = !isCoolPresent(mappedWires.wires) || !isSecondaryCoolPresent(mappedWires.wires) || isPrimaryCoolPresent(mappedWires.wires)

    /**
     * A two-transformer setup passes if it has heat with common, or both heat and cool.
     */
    private fun validateTwoTransformerSystems(mappedWires: WireCollection): Boolean = !isTwoTransformerWireConfig(mappedWires) || heatOnlySystemsWithAnExternalTransformer(mappedWires) || twoTransformerSystemsRequireSeparateHeatAndCool(mappedWires)

    private fun twoTransformerSystemsRequireSeparateHeatAndCool(mappedWires: WireCollection): Boolean = isCoolPresent(mappedWires.wires) && isHeatPresent(mappedWires.wires)

    private fun heatOnlySystemsWithAnExternalTransformer(mappedWires: WireCollection): Boolean =
        isHeatPresent(mappedWires.wires) && isCommonPresent(mappedWires.wires)

    /**
     * Exactly two of R, RH and RC count as two transformers; e.g. RH plus RC gives 2, while all
     * three give 3 and bypass this rule.
     */
    private fun isTwoTransformerWireConfig(mappedWires: WireCollection) =
        mappedWires.wires.count { it == Wire.R || it == Wire.RH || it == Wire.RC } == 2

    /**
     * Any setup with a reversing valve must also have the common wire.
     */
    private fun isTemporaryCommonWireRestrictionMet(mappedWires: WireCollection): Boolean = !isReversingValvePresent(mappedWires.wires) || isCommonPresent(mappedWires.wires)
}
