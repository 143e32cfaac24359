/*
 * Maps a selected wire set, or one wire in it, to mapped wires or label text.
 */
package com.velnoren.shared.wirepicker

interface WireMapperInterface {

    fun getMapping(wires: Set<Wire>, wire: Wire): Wire

    fun getMapping(oldWires: WireCollection): WireCollection

    fun getWireText(wires: Set<Wire>, wire: Wire): String
}
