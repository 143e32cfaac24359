/*
 * Shows the dehumidification category only when the received wrapper holds data. The preference
 * summary becomes the percent followed by a percent sign when enabled, the literal Off when
 * disabled, and empty when there is no data.
 */
package com.velnoren.sensi.settings.systemsettings.dehumidification

import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import com.velnoren.sensi.thermostat.DehumidificationData
import com.velnoren.sensi.util.observables.RxNullableWrapper
import io.reactivex.functions.Consumer

class DehumidificationVisibilityHelper(
    private val category: PreferenceCategory,
    private val settings: Preference
) : Consumer<RxNullableWrapper<DehumidificationData>> {
    override fun accept(dehumData: RxNullableWrapper<DehumidificationData>) {
        category.isVisible = dehumData.item != null
        when (dehumData.item?.enabled) {
            // For a percent of 45 the summary reads "45%".
            true -> settings.summary = "${dehumData.item!!.percent}%"
            false -> settings.summary = "Off"
            else -> settings.summary = ""
        }
    }
}
