/*
 * Nullable flags for the system modes cool, heat, auto, aux and off.
 */
package com.velnoren.sensi.thermostat

interface ISystemModesModel {
    val cool: Boolean?
    val heat: Boolean?
    val auto: Boolean?
    val aux: Boolean?
    val off: Boolean?
}
