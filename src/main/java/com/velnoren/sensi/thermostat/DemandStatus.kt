/*
 * Names four demand states: heat, aux, cool and none.
 */
package com.velnoren.sensi.thermostat

enum class DemandStatus {
    HEAT,
    AUX,
    COOL,
    NONE,
}
