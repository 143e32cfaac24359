/*
 * Classifies a wire collection by matching it against Wire's category lists. Most checks reduce to
 * containsAny, which is true when the collection shares at least one wire with the list, so an
 * empty collection fails every check. The isPrimaryCool and isPrimaryHeat checks also require the
 * opposing categories to be absent.
 */
package com.velnoren.shared.wirepicker

fun Collection<Wire>.containsAny(wires: List<Wire>) = intersect(wires).size > 0

/**
 * Selecting both O and B also counts as having a common wire.
 */
fun Collection<Wire>.isCommonPresent() = containsAny(Wire.commonWires) || containsAll(listOf(Wire.O, Wire.B))

fun Collection<Wire>.isCoolPresent() = isPrimaryCoolPresent() || isSecondaryCoolPresent()

fun Collection<Wire>.isFanPresent() = containsAny(Wire.fanWires)

fun Collection<Wire>.isHeatPresent() = isPrimaryHeatPresent() || isSecondaryHeatPresent()

fun Collection<Wire>.isOtherPresent() = containsAny(Wire.otherWires)

fun Collection<Wire>.isPowerPresent() = containsAny(Wire.powerWires)

fun Collection<Wire>.isPrimaryCool() = isPrimaryCoolPresent() && !isSecondaryCoolPresent() && !isHeatPresent()

fun Collection<Wire>.isPrimaryCoolPresent() = containsAny(Wire.primaryCoolWires)

fun Collection<Wire>.isPrimaryHeat() = isPrimaryHeatPresent() && !isSecondaryHeatPresent() && !isCoolPresent()

fun Collection<Wire>.isPrimaryHeatPresent() =  containsAny(Wire.primaryHeatWires)

fun Collection<Wire>.isReversingValvePresent() = containsAny(Wire.reversingValveWires)

fun Collection<Wire>.isSecondaryCoolPresent() = containsAny(Wire.secondaryCoolWires)

fun Collection<Wire>.isSecondaryHeatPresent() = containsAny(Wire.secondaryHeatWires)
