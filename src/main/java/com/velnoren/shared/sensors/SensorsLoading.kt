/*
 * The initial state, also emitted at the start of each refresh or selection job.
 */
package com.velnoren.shared.sensors

object SensorsLoading : SensorsListViewState()
