/*
 * Enumerates the wire terminals a thermostat can have and sorts them into role lists, which the
 * presence checks in the extensions read through containsAny. L is in no list, so no role check
 * ever reports it.
 */
package com.velnoren.emersonthermostat.wirepicker

enum class Wire {
    R,
    RC,
    RH,
    AUX,
    W,
    W1,
    WE,
    E,
    W2,
    Y,
    Y1,
    Y2,
    O,
    B,
    OB,
    C,
    X,
    L,
    G,
    Other;
    companion object {
        /**
         * Built once, on first read; these five terminals are also the ones WireMapUtil maps to
         * WE.
         */
        val primaryHeatWires: List<Wire> by lazy {
            listOf(W, W1, WE, E, AUX)
        }

        val secondaryHeatWires: List<Wire> by lazy {
            listOf(W2)
        }

        val primaryCoolWires: List<Wire> by lazy {
            listOf(Y, Y1)
        }

        val secondaryCoolWires: List<Wire> by lazy {
            listOf(Y2)
        }

        val reversingValveWires: List<Wire> by lazy {
            listOf(O, B, OB)
        }

        val powerWires: List<Wire> by lazy {
            listOf(R, RH, RC)
        }

        val commonWires: List<Wire> by lazy {
            listOf(C, X)
        }

        val fanWires: List<Wire> by lazy {
            listOf(G)
        }

        val otherWires: List<Wire> by lazy {
            listOf(Other)
        }
    }
}
