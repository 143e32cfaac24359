/*
 * Sealed base type for capabilities stream items, such as fetched data or errors.
 */
package com.velnoren.sensi.thermostat.capabilities

sealed class CapabilitiesObservableData
