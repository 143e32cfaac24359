/*
 * Loads the connected accessories for one icdId on the view model's coroutine scope. It keeps at
 * most one indoor and one outdoor EIM sensor from the result and publishes them as one value on a
 * shared flow. fetchEimSensors drives the work, and mapEimSensorToViewData turns one sensor type
 * into display-ready fields. A fetch that finds no sensors, or fails, emits nothing, so collectors
 * keep the last value they received.
 */
package com.velnoren.shared.connectedaccessories

import com.velnoren.shared.LocaleDefinitions
import com.velnoren.shared.restclient.models.EimSensor
import com.velnoren.shared.util.SharedLogger
import com.velnoren.shared.viewmodel.CoroutineViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class EimSensorsViewModel(
    private val icdId: String,
    private val connectedAccessoriesModel: ConnectedAccessoriesModelInterface,
) : CoroutineViewModel(), EimSensorsViewModelInterface {
    /**
     * With replay = 1, a collector that subscribes after a fetch still gets the most recent sensor
     * data at once.
     */
    private val mutableEimSensorFlow = MutableSharedFlow<EimSensorViewData>(replay = 1)
    override val eimSensorFlow: SharedFlow<EimSensorViewData>
        get() = mutableEimSensorFlow

    private fun mapEimSensorToViewData(
        eimSensors: List<EimSensor>,
        type: EimSensor.Type,
    ): EimSensorViewItem? {
        // Sensors of the other type are dropped here, so calling this once per type splits the
        // list cleanly.
        val typeEimSensors = eimSensors.filter { it.type == type }
        if (typeEimSensors.size > 1) {
            SharedLogger.debug(
                "EimSensorsViewModel.mapEimSensorToViewData: Multiple $type EIM sensors found for $icdId"
            )
        }
        // Only the first match in list order is used. For example, with two Indoor sensors the
        // second is logged above but never shown. No match returns null.
        val eimSensor = typeEimSensors.firstOrNull() ?: return null
        // Heat pump defrost is kept only for Outdoor sensors. An indoor sensor's value, or a null
        // from the payload, becomes null.
        val hpDefrostEnabled =
            eimSensor.hpDefrost?.let { if (type == EimSensor.Type.Outdoor) it else null }
        // true maps to the localized ON text, false to OFF, and null stays null, so the item
        // carries no defrost text.
        val hpDefrostValue: String? =
            hpDefrostEnabled?.let {
                if (it) {
                    LocaleDefinitions.ON.localizedValue
                } else {
                    LocaleDefinitions.OFF.localizedValue
                }
            }
        // The id and firmware version are uppercased for display, so "ab12" becomes "AB12".
        return EimSensorViewItem(
            eimId = eimSensor.id.uppercase(),
            signalStrength = eimSensor.signalStrength,
            firmwareVersion = eimSensor.firmwareVersion.uppercase(),
            hpDefrost = hpDefrostValue,
        )
    }

    override fun fetchEimSensors() {
        coroutineScope.launch {
            val result = connectedAccessoriesModel.getConnectedAccessories(icdId)
            SharedLogger.debug("EimSensorsViewModel.fetchEimSensors: Result $result")
            when (result) {
                is ConnectedAccessoriesSuccess -> {
                    // Fetch the EIMs from payload
                    val eims = result.payload.eims

                    // Map indoor data and outdoor data if available
                    val indoorData = mapEimSensorToViewData(eims, EimSensor.Type.Indoor)
                    val outdoorData = mapEimSensorToViewData(eims, EimSensor.Type.Outdoor)

                    // If any EIM sensor data is available, map and update
                    val updateData =
                        if ((indoorData != null) || (outdoorData != null)) {
                            EimSensorViewData(
                                indoorSensor = indoorData,
                                outdoorSensor = outdoorData,
                            )
                        } else {
                            null
                        }

                    // If no update data is available, log it and return early
                    if (updateData == null) {
                        SharedLogger.info(
                            "EimSensorsViewModel.fetchEimSensors: No EIM sensors found for $icdId"
                        )
                        // This leaves only the launched coroutine, skipping the emit below.
                        return@launch
                    }
                    mutableEimSensorFlow.emit(updateData)
                }

                is ConnectedAccessoriesError -> {
                    // Failure is only logged. No value is emitted, so the UI sees no change.
                    SharedLogger.error("Failed to fetch eim sensors")
                }
            }
        }
    }
}
