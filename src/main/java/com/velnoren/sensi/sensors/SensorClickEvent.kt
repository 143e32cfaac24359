/*
 * Sealed empty base for ClickInfo and SelectedSensor, so when-branches can be exhaustive.
 */
package com.velnoren.sensi.sensors

sealed class SensorClickEvent{

}
