/*
 * Click event singleton that carries no data, so every instance compares equal.
 */
package com.velnoren.sensi.environmentalcontrols

object CoolSetpointSelected
  : ClickEventData() {
}
