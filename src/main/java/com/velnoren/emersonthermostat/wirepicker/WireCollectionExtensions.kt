/*
 * Adds role checks to any wire collection, each asking whether it shares a member with one of
 * Wire's role lists. The heat and cool checks combine the primary and secondary ones.
 */
package com.velnoren.emersonthermostat.wirepicker

fun Collection<Wire>.containsAny(wires: List<Wire>) = intersect(wires).isNotEmpty()

fun Collection<Wire>.isPowerPresent() = containsAny(Wire.powerWires)
fun Collection<Wire>.isReversingValvePresent() = containsAny(Wire.reversingValveWires)
fun Collection<Wire>.isPrimaryHeatPresent() = containsAny(Wire.primaryHeatWires)
fun Collection<Wire>.isSecondaryHeatPresent() = containsAny(Wire.secondaryHeatWires)
fun Collection<Wire>.isHeatPresent() = isPrimaryHeatPresent() || isSecondaryHeatPresent()
/**
 * Primary heat alone: {W, Y} fails because cool is present, while fan wires are ignored.
 */
fun Collection<Wire>.isPrimaryHeat() =
    isPrimaryHeatPresent() && !isSecondaryHeatPresent() && !isCoolPresent()

fun Collection<Wire>.isPrimaryCoolPresent() = containsAny(Wire.primaryCoolWires)
fun Collection<Wire>.isSecondaryCoolPresent() = containsAny(Wire.secondaryCoolWires)
fun Collection<Wire>.isCoolPresent() = isPrimaryCoolPresent() || isSecondaryCoolPresent()
fun Collection<Wire>.isPrimaryCool() =
    isPrimaryCoolPresent() && !isSecondaryCoolPresent() && !isHeatPresent()

fun Collection<Wire>.isFanPresent() = containsAny(Wire.fanWires)
/**
 * Common also counts when O and B are both present, even with no C or X.
 */
fun Collection<Wire>.isCommonPresent() = containsAny(Wire.commonWires) || this.containsAll(listOf(Wire.O, Wire.B))
fun Collection<Wire>.isOtherPresent() = containsAny(Wire.otherWires)
