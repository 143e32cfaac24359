package com.velnoren.shared.wirepicker

import com.velnoren.shared.wirepicker.Wire.*

class SensiWireMapper : WireMapperInterface {
    /**
     * Returns the Sensi mapping of the set of [Wire]s
     *
     * @param oldWires the current set of [Wire]s selected by the user
     * @return a new [WireCollection] of the mapped wires
     */
    override fun getMapping(oldWires: WireCollection): WireCollection {
        // Mapped wires collapse into a set: {W, E} becomes the single {W/E}.
        return WireCollection(
            oldWires.wires.map {
                getMapping(oldWires.wires, it)
            }
        )
    }

    /**
     * Returns the Sensi mapping of the individual [Wire]
     *
     * @param wires the full set of [Wire]s for context
     * @param wire the individual [Wire] to map
     * @return the new mapped [Wire]
     */
    override fun getMapping(wires: Set<Wire>, wire: Wire): Wire {
        return when (wire) {
            O -> OB
            B -> if (wires.contains(O)) C else OB
            X -> C
            // R becomes RC when RH is also present, otherwise RH, so {R, RH} maps to {RC, RH}.
            R -> if (wires.contains(RH)) RC else RH
            // WE is not listed here and falls through to else unchanged.
            W, W1, E, AUX -> WE
            Y1 -> Y
            W2 -> {
                // W2 becomes W/E only when isReversingValvePresent holds and no W, W1 or WE is
                // selected. For example, {O, W2} maps to {O/B, W/E}.
                if (wires.isReversingValvePresent() && !wires.containsAny(listOf(W, W1, WE))) {
                    WE
                } else {
                    W2
                }
            }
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
        // Unlike LiteWireMapper, the displayed text always equals the mapped wire.
        return getMapping(wires, wire).toString()
    }
}
