/*
 * Sensi counterpart of the lite disabler, with looser rules. Power wires are blocked only by a
 * selected pair, and W2 and Y2 are never disabled.
 */
package com.velnoren.shared.wirepicker

import com.velnoren.shared.wirepicker.Wire.*

class SensiWireDisabler : WireDisablerInterface {
    override fun calculate(collection: WireCollection): Set<Wire> {
        return super.calculate(collection)
    }

    override fun disablePower(selectedWires: WireCollection, disabledSet: HashSet<Wire>) {
        // contains requires every listed wire, so a single power wire disables nothing. For
        // example, R plus RH disables only RC.
        if (selectedWires.contains(R, RH)) {
            disabledSet.add(RC)
        }
        if (selectedWires.contains(R, RC)) {
            disabledSet.add(RH)
        }
        if (selectedWires.contains(RC, RH)) {
            disabledSet.add(R)
        }
    }

    // Reversing-valve rules only; unlike the lite version, W2 and Y2 are left enabled.
    override fun disableReverseValve(selectedWires: WireCollection, disabledSet: HashSet<Wire>) {
        if (selectedWires.containsAny(O, B)) {
            disabledSet.add(OB)
        }
        // B alongside C or X disables O.
        if (selectedWires.contains(B) && selectedWires.containsAny(C, X)) {
            disabledSet.add(O)
        }
        if (selectedWires.contains(OB)) {
            disabledSet.add(O)
            disabledSet.add(B)
        }
    }
}
