/*
 * Turns a nullable SystemModes into per-mode nullable flags and a check of whether any mode is
 * enabled.
 */
package com.velnoren.sensi.thermostat

import com.velnoren.sensi.api.SystemModes

data class SystemModesModel(private val systemModes: SystemModes?) {
    val off = systemModes?.off
    val heat = systemModes?.heat
    val cool = systemModes?.cool
    val auto = systemModes?.auto
    val aux = systemModes?.aux
    /**
     * Null flags count as not enabled.
     */
    val isCapable get(): Boolean =
        (off == true) || (heat == true) || (cool == true) || (auto == true) || (aux == true)
}
