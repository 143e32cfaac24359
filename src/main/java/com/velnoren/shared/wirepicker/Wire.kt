/*
 * Enumerates thermostat wire terminals and groups them by role in lazily built lists. Four
 * constants override toString to give display labels, and the mappers return these labels as
 * rendered wire text.
 */
package com.velnoren.shared.wirepicker

/**
 * Wire types
 */
enum class Wire {
    R,
    RC,
    RH,
    AUX,
    W,
    W1,
    /**
     * toString yields the display label, so WE renders as W/E while name still returns WE.
     */
    WE {
        override fun toString(): String {
            return "W/E"
        }
    },
    E,
    W2,
    Y,
    Y1,
    Y2,
    O,
    B,
    OB {
        override fun toString(): String {
            return "O/B"
        }
    },
    C,
    X,
    L,
    G,
    ACC_POS {
        override fun toString(): String {
            return "ACC+"
        }
    },
    ACC_NEG {
        override fun toString(): String {
            return "ACC-"
        }
    },
    Other;

    /**
     * Each list is built on first access and then reused. A wire appears in at most one list, and
     * L, ACC_POS and ACC_NEG appear in none.
     */
    companion object {
        /**
         * Power wires
         */
        val powerWires: List<Wire> by lazy { listOf(R, RH, RC) }

        /**
         * Common wires
         */
        val commonWires: List<Wire> by lazy { listOf(C, X) }

        /**
         * Primary first-stage heat wires
         */
        val primaryHeatWires: List<Wire> by lazy { listOf(W, W1, WE, E, AUX) }

        /**
         * Secondary second-stage heat wires
         */
        val secondaryHeatWires: List<Wire> by lazy { listOf(W2) }

        /**
         * Primary first-stage cool wires
         */
        val primaryCoolWires: List<Wire> by lazy { listOf(Y, Y1) }

        /**
         * Secondary second-stage cool wires
         */
        val secondaryCoolWires: List<Wire> by lazy { listOf(Y2) }

        /**
         * Reversing valve wires
         */
        val reversingValveWires: List<Wire> by lazy { listOf(O, B, OB) }

        /**
         * Fan wires
         */
        val fanWires: List<Wire> by lazy { listOf(G) }

        /**
         * Other wires
         */
        val otherWires: List<Wire> by lazy { listOf(Other) }
    }
}
