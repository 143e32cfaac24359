/*
 * Another stateless SensorDetailsViewState singleton with no data of its own.
 */
package com.velnoren.shared.sensors

object DetailsUpdated : SensorDetailsViewState()
