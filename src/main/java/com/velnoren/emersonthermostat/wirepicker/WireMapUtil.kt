/*
 * Maps each selected wire to the terminal it takes, using the whole selection as context. Results
 * that coincide collapse, since WireCollection holds a set. The single-wire overload throws for a
 * wire outside the set, which the collection overload never passes.
 */
package com.velnoren.emersonthermostat.wirepicker

import com.common.then

//region WireMapUtil
object WireMapUtil {
    fun getMapping(oldWires: WireCollection): WireCollection {
        return WireCollection(oldWires.wires.map { getMapping(oldWires.wires, it) })
    }

    fun getMapping(wires: Set<Wire>, wire: Wire): Wire {
        if (!wires.contains(wire)) throw IllegalArgumentException("cannot get mapping for non-selected wire")
        return when (wire) {
            Wire.B -> wires.contains(Wire.O).then(Wire.C) ?: Wire.OB
            Wire.O -> Wire.OB
            Wire.X -> Wire.C
            Wire.R -> wires.contains(Wire.RH).then(Wire.RC) ?: Wire.RH
            Wire.W, Wire.W1, Wire.WE, Wire.E, Wire.AUX -> Wire.WE
            Wire.Y, Wire.Y1 -> Wire.Y
            // The test passes for {O, W2} but fails for {O, W, W2}, since W counts here.
            Wire.W2 -> (wires.isReversingValvePresent() && !wires.containsAny(listOf(Wire.W, Wire.W1, Wire.WE)))
                .then(Wire.WE) ?: Wire.W2
            else -> wire
        }
    }
}
//endregion
