/*
 * Nullable flags for the fan modes auto, smart and on.
 */
package com.velnoren.sensi.thermostat

interface IFanModesModel {
    val auto: Boolean?
    val smart: Boolean?
    val on: Boolean?
}
