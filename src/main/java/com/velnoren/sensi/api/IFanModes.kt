/*
 * Nullable flags for the auto, on and smart fan modes.
 */
package com.velnoren.sensi.api

interface IFanModes {

    val auto: Boolean?

    val on: Boolean?

    val smart: Boolean?
}
