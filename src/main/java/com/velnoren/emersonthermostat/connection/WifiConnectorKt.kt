/*
 * Builds a BitSet with each given index set, for WifiConfiguration's allowed-option fields.
 */
package com.velnoren.emersonthermostat.connection

import java.util.BitSet

fun bitSetOf(vararg bits: Int): BitSet {
    val bitSet = BitSet()
    bits.forEach { bitSet.set(it) }
    return bitSet
}
