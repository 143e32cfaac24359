/*
 * EditAction carrying the full list of selected sensor ids as strings.
 */
package com.velnoren.sensi.sensorgroups.composables

data class UpdatedSelectedSensorIds(val selectedSensorIds: List<String>) : EditAction()
