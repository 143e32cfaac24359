/*
 * Holds optional temperature and humidity offsets; either may be null.
 */
package com.velnoren.sensi.thermostat

data class Offsets(val temperature: Int?, val humidity: Int?)
