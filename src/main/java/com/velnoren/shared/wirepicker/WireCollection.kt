/*
 * Wraps a mutable set of wires with all-of and any-of membership tests, bulk removal, and
 * system-shape queries built on set helpers. Equality and hashing depend on the set's contents
 * alone.
 */
package com.velnoren.shared.wirepicker

/**
 * The default argument gives each instance its own empty set. A set that is passed in is kept
 * rather than copied, so outside changes show through.
 */
class WireCollection(private val wireSet: MutableSet<Wire> = mutableSetOf()) {

    /**
     * Both secondary constructors copy the input into a new set, dropping duplicates.
     */
    constructor(wires: Collection<Wire>) : this(wires.toMutableSet())

    constructor(vararg wires: Wire) : this(wires.toMutableSet())

    fun clear() {
        wireSet.clear()
    }

    /**
     * True only when every listed wire is present, so calling it with no arguments returns true.
     */
    fun contains(vararg types: Wire): Boolean {
        return wireSet.containsAll(types.toList())
    }

    /**
     * One match is enough; with no arguments the result is false.
     */
    fun containsAny(vararg types: Wire): Boolean {
        return wireSet.intersect(types.toList()).isNotEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WireCollection

        // Equal size plus one-way containment means the two sets are equal, regardless of order.
        return wireSet.size == other.wireSet.size && wireSet.containsAll(other.wireSet)
    }

    val wires: MutableSet<Wire>
        get() = wireSet

    override fun hashCode(): Int {
        return wireSet.hashCode()
    }

    /**
     * True when exactly one system is present alone: primary heat without secondary heat, fan or
     * cool; primary cool without secondary cool, heat or fan; or fan without heat or cool.
     */
    fun isOnlyOneSystemPrimaryStagePresent(): Boolean {
        return (wireSet.isPrimaryHeatPresent() && !wireSet.isSecondaryHeatPresent() && !wireSet.isFanPresent() && !wireSet.isCoolPresent()) || (wireSet.isPrimaryCoolPresent() && !wireSet.isSecondaryCoolPresent() && !wireSet.isHeatPresent() && !wireSet.isFanPresent()) || (wireSet.isFanPresent() && !wireSet.isHeatPresent() && !wireSet.isCoolPresent())
    }

    fun removeWires(vararg wireArray: Wire) {
        wireSet.removeAll(wireArray.toList())
    }

    fun size(): Int {
        return wireSet.size
    }

    fun thereIsNoHeatNorCool(): Boolean {
        return !(wireSet.isHeatPresent() || wireSet.isCoolPresent())
    }

    /**
     * Requires both heat and cool to be present and no reversing-valve wire.
     */
    val canPowerSteal: Boolean
        get() = wireSet.isHeatPresent() && wireSet.isCoolPresent() && !wireSet.isReversingValvePresent()

    override fun toString(): String {
        return wireSet.toString()
    }
}
