package com.velnoren.shared.wirepicker

import com.velnoren.shared.wirepicker.Wire.*

class LiteWireMapper : WireMapperInterface {
    /**
     * Returns the lite mapping of the set of [Wire]s
     *
     * @param oldWires the current set of [Wire]s selected by the user
     * @return a new [WireCollection] of the mapped wires
     */
    override fun getMapping(oldWires: WireCollection): WireCollection {
        // Mapped wires collapse into a set, so the result can be smaller: {RH, RC} becomes {R}.
        return WireCollection(
            oldWires.wires.map {
                getMapping(oldWires.wires, it)
            }
        )
    }

    /**
     * Returns the lite mapping of the individual [Wire]
     *
     * @param wires the full set of [Wire]s for context
     * @param wire the individual [Wire] to map
     * @return the new mapped [Wire]
     */
    override fun getMapping(wires: Set<Wire>, wire: Wire): Wire {
        return when (wire) {
            O -> OB
            // O already takes O/B, so B moves to C when O is present: {O, B} maps to {O/B, C}.
            B -> if (wires.contains(O)) C else OB
            X -> C
            W, W1, WE, E, AUX -> WE
            Y1 -> Y
            RH, RC -> R
            else -> wire
        }
    }

    /**
     * Provides the correct rendered wire text for an individual [Wire]
     *
     * @param wires the full set of [Wire]s for context
     * @param wire the individual [Wire] to map
     * @return the string for rendering the individual [Wire]
     */
    override fun getWireText(wires: Set<Wire>, wire: Wire): String {
        val mapping = when (val mapped = getMapping(wires, wire)) {
            // The displayed text differs from the mapping. R is shown as RH, and W2 and Y2 are
            // shown as O/B.
            RC, R -> RH
            W2, Y2 -> OB
            else -> mapped
        }
        return mapping.toString()
    }
}
