/*
 * Emitted when a fetch or selection job ends, whether it succeeded or failed.
 */
package com.velnoren.shared.sensors

object SensorsLoaded : SensorsListViewState()
