/*
 * Works out which wires to disable from the wires already selected. Five steps run in a fixed
 * order, and each adds to one shared result set. The heat, cool and power steps are fixed here:
 * the first member of the group that is found selected adds that group's sans of the member. The
 * reverse valve and power rules come from each implementing system.
 */
package com.velnoren.shared.wirepicker

import com.velnoren.shared.wirepicker.FluentSet.Companion.set
import java.util.HashSet

interface WireDisablerInterface {
    /**
     * The result only grows, so a later step can add wires but can never re-enable one disabled by
     * an earlier step.
     */
    fun calculate(selectedWires: WireCollection): Set<Wire> {
        val disabledSet = HashSet<Wire>()
        disableHeatWires(selectedWires, disabledSet)
        disableCoolWires(selectedWires, disabledSet)
        disableReverseValve(selectedWires, disabledSet)
        disablePowerDefault(selectedWires, disabledSet)
        disablePower(selectedWires, disabledSet)
        return disabledSet
    }

    private fun disableHeatWires(selectedWires: WireCollection, disabledSet: HashSet<Wire>) {
        disableWireGroup(selectedWires, disabledSet, allPrimaryHeat)
    }

    private fun disableCoolWires(selectedWires: WireCollection, disabledSet: HashSet<Wire>) {
        disableWireGroup(selectedWires, disabledSet, allPrimaryCool)
    }

    /**
     * System-specific implementation
     */
    fun disableReverseValve(selectedWires: WireCollection, disabledSet: HashSet<Wire>)

    private fun disablePowerDefault(selectedWires: WireCollection, disabledSet: HashSet<Wire>) {
        val fixedValues = buildPowerWires(selectedWires)
        disableWireGroup(selectedWires, disabledSet, fixedValues)
    }

    private fun buildPowerWires(selectedWires: WireCollection): FluentSet<Wire> {
        // Builds a new FluentSet on each call, so adding B here does not change any shared group.
        val powerWires = set(Wire.X, Wire.C)
        // B joins the power group only when O or OB is selected.
        if (selectedWires.containsAny(Wire.O, Wire.OB)) {
            powerWires.hashSet.add(Wire.B)
        }
        return powerWires
    }

    /**
     * System-specific implementation
     */
    fun disablePower(selectedWires: WireCollection, disabledSet: HashSet<Wire>)

    private fun disableWireGroup(
        selectedWires: WireCollection,
        disabledSet: HashSet<Wire>,
        fixedValues: FluentSet<Wire>
    ) {
        // Members are visited in hash iteration order, so when several group members are selected,
        // which one counts depends on that order.
        fixedValues.hashSet.forEach {
            val group = fixedValues.sans(it)
            if (selectedWires.contains(it)) {
                disabledSet.addAll(group)
                // Exits disableWireGroup itself, so at most one member's sans is added per group.
                return
            }
        }
    }

    companion object {
        val allPrimaryHeat: FluentSet<Wire> = set(Wire.primaryHeatWires)
        val allPrimaryCool: FluentSet<Wire> = set(Wire.primaryCoolWires)
    }
}
