/*
 * Pairs an optional heat limit with an optional cool limit; either may be null.
 */
package com.velnoren.sensi.thermostat

data class SetpointLimits(val heat: Int?, val cool: Int?)
