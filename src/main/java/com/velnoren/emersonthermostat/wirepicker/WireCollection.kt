/*
 * Wraps a mutable set of wires and answers questions about the system's shape by combining the
 * role checks from the extensions. The secondary constructors copy their input into a new set, so
 * duplicate wires collapse. removeWires and clear change that set in place, so later checks see
 * the change.
 */
package com.velnoren.emersonthermostat.wirepicker

class WireCollection (val wires: MutableSet<Wire> = mutableSetOf()) {
    constructor(wires: Collection<Wire>) : this(wires.toMutableSet())
    constructor(vararg wires: Wire) : this(wires.toMutableSet())


    /**
     * Holds for heat with no W2, fan or cool; for cool with no Y2, heat or fan; or for fan with no
     * heat or cool. For example, {R, W} passes, but {R, W, G} fails all three.
     */
    fun isOnlyOneSystemPrimaryStagePresent() =
        isSingleStageHeatOnlySystem() || isSingleStageCoolOnlySystem() || isFanOnlySystem()

    private fun isSingleStageHeatOnlySystem() =
        wires.isPrimaryHeatPresent() && !wires.isSecondaryHeatPresent() && !wires.isFanPresent() && !wires.isCoolPresent()

    private fun isSingleStageCoolOnlySystem() =
        wires.isPrimaryCoolPresent() && !wires.isSecondaryCoolPresent() && !wires.isHeatPresent() && !wires.isFanPresent()

    private fun isFanOnlySystem() =
        wires.isFanPresent() && !wires.isHeatPresent() && !wires.isCoolPresent()

    val canPowerSteal get() = wires.isHeatPresent() && wires.isCoolPresent()

    fun removeWires(vararg wireArray: Wire) {
        wires.removeAll(wireArray.toList())
    }

    fun thereIsNoHeatNorCool() = !wires.isHeatPresent() && !wires.isCoolPresent()

    fun clear() = wires.clear()

    fun size() = wires.size

    /**
     * Unlike contains below, one shared wire is enough; contains needs every given wire.
     */
    fun containsAny(vararg types: Wire) = wires.intersect(types.toList()).isNotEmpty()

    fun contains(vararg types: Wire) = wires.containsAll(types.toList())

    override fun toString() = wires.toString()

    /**
     * Comparing the sizes and then the containment makes the wire order irrelevant and keeps
     * equality consistent with the set-based hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return wires.size == (other as WireCollection).wires.size && wires.containsAll(other.wires)
    }

    override fun hashCode(): Int {
        return wires.hashCode()
    }
}
