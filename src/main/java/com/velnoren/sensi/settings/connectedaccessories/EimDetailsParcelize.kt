/*
 * Turns an EIM sensor view item into a Parcelable value so its details can be carried inside a
 * Bundle, such as navigation arguments.
 */
package com.velnoren.sensi.settings.connectedaccessories

import androidx.compose.runtime.internal.StabilityInferred
import com.velnoren.shared.connectedaccessories.EimSensorViewItem
import com.velnoren.shared.restclient.models.EimSensor
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@StabilityInferred(parameters = 0)
@Parcelize
data class EimDetailsParcelize(
    val eimId: String,
    val signalStrength: EimSensor.SignalStrength,
    val firmwareVersion: String,
    val hpDefrost: String?
) : Parcelable {
    companion object {
        /**
         * Copies the four fields one for one; hpDefrost stays nullable, so an item without a
         * defrost value passes null through.
         */
        fun mapToDetails(eim: EimSensorViewItem) = EimDetailsParcelize(
            eim.eimId,
            eim.signalStrength,
            eim.firmwareVersion,
            eim.hpDefrost
        )
    }
}
