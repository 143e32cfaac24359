/*
 * Nullable flags for the heat, cool, auto, aux and off system modes.
 */
package com.velnoren.sensi.api

interface ISystemModes {

    val heat: Boolean?

    val cool: Boolean?

    val auto: Boolean?

    val aux: Boolean?

    val off: Boolean?
}
