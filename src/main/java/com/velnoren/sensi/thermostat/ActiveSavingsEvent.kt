/*
 * Common parent type for active-savings event kinds.
 */
package com.velnoren.sensi.thermostat

sealed class ActiveSavingsEvent
