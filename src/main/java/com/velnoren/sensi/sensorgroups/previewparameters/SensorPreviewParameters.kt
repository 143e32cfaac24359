/*
 * Supplies sample sensor view data to Compose previews: values returns a one-element sequence, so
 * each preview using this provider renders once with all four sensors together.
 */
package com.velnoren.sensi.sensorgroups.previewparameters

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.velnoren.shared.restclient.models.Sensor
import com.velnoren.shared.sensorgroups.SensorViewData

class SensorPreviewParameters : PreviewParameterProvider<List<SensorViewData>> {
    /**
     * There is one thermostat and three indoor sensors, with string ids "1" to "4", so a preview
     * shows both sensor types.
     */
    val sensorPreviews = sequenceOf(
        listOf(
            SensorViewData("1", "Sensor 1", Sensor.Type.thermostat),
            SensorViewData("2", "Sensor 2", Sensor.Type.indoor),
            SensorViewData("3", "Sensor 3", Sensor.Type.indoor),
            SensorViewData("4", "Sensor 4", Sensor.Type.indoor)
        )
    )

    override val values: Sequence<List<SensorViewData>>
        get() = sensorPreviews
}
