/*
 * Parcelable bundle of a thermostat's icd id, zone, title and display scale for a fragment. create
 * copies these from a Thermostat, falling back to the default zone, then the name or an empty
 * title, and the scale "f". createEmpty keeps every default except the title.
 */
package com.velnoren.sensi.environmentalcontrols

import android.os.Parcelable
import com.velnoren.sensi.thermostat.Thermostat
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTimeZone

@Parcelize
data class ECFragmentModel(val icd_id: String = "", val timezone: DateTimeZone = DateTimeZone.getDefault(), val title: String = "", val scale: String = "f") : Parcelable {
  companion object {
    fun create(thermostat: Thermostat, title: String? = null): ECFragmentModel = ECFragmentModel(thermostat.icd, thermostat.thermostatRegistrationModel.timezone ?: DateTimeZone.getDefault(), title ?: thermostat.name ?: "", thermostat.socketThermostat.state?.displayScale ?: "f")
    fun createEmpty(title: String? = null): ECFragmentModel = ECFragmentModel(title = title ?: "")
  }
}
