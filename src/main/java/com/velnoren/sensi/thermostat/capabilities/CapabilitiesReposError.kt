/*
 * Error item sent as an ordinary value, so the stream stays open, keeping the Throwable.
 */
package com.velnoren.sensi.thermostat.capabilities

data class CapabilitiesReposError(val original: Throwable) : CapabilitiesObservableData()
