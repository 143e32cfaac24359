/*
 * Sealed root for click events such as CoolSetpointSelected.
 */
package com.velnoren.sensi.environmentalcontrols

sealed class ClickEventData {
}
