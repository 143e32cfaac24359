/*
 * Decides which wires the lite picker disables for the current selection. Each hook only adds
 * entries to the caller's disabledSet and never removes any, so the rules accumulate. calculate
 * simply defers to the interface's default.
 */
package com.velnoren.shared.wirepicker

import com.velnoren.shared.wirepicker.Wire.*

class LiteWireDisabler : WireDisablerInterface {
    override fun calculate(collection: WireCollection): Set<Wire> {
        return super.calculate(collection)
    }

    // Selecting any one of R, RH or RC disables the other two. For example, R adds RC and RH. If
    // two of them are selected, all three end up disabled.
    override fun disablePower(selectedWires: WireCollection, disabledSet: HashSet<Wire>) {
        if (selectedWires.contains(R)) {
            disabledSet.add(RC)
            disabledSet.add(RH)
        }
        if (selectedWires.contains(RH)) {
            disabledSet.add(R)
            disabledSet.add(RC)
        }
        if (selectedWires.contains(RC)) {
            disabledSet.add(R)
            disabledSet.add(RH)
        }
    }

    // O, B, OB, W2 and Y2 act as one exclusive group here, in line with the lite mapper rendering
    // W2 and Y2 as O/B.
    override fun disableReverseValve(selectedWires: WireCollection, disabledSet: HashSet<Wire>) {
        // Either O or B blocks OB, W2 and Y2, but O and B do not block each other on this rule
        // alone.
        if (selectedWires.containsAny(O, B)) {
            disabledSet.add(OB)
            disabledSet.add(W2)
            disabledSet.add(Y2)
        }
        // B together with a common wire (C or X) also blocks O.
        if (selectedWires.contains(B) && selectedWires.containsAny(C, X)) {
            disabledSet.add(O)
            disabledSet.add(W2)
            disabledSet.add(Y2)
        }
        if (selectedWires.contains(OB)) {
            disabledSet.add(O)
            disabledSet.add(B)
            disabledSet.add(W2)
            disabledSet.add(Y2)
        }
        if (selectedWires.contains(W2)) {
            disabledSet.add(O)
            disabledSet.add(B)
            disabledSet.add(OB)
            disabledSet.add(Y2)
        }
        if (selectedWires.contains(Y2)) {
            disabledSet.add(O)
            disabledSet.add(B)
            disabledSet.add(OB)
            disabledSet.add(W2)
        }
    }
}
