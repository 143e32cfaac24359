/*
 * Shows or hides a settings category and sets a preference summary from each wrapped settings item
 * it receives as an RxJava Consumer. An enabled item shows its percent through a string template,
 * and a disabled one shows a localized off label.
 */
package com.velnoren.sensi.settings.systemsettings

import android.content.res.Resources
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import com.velnoren.sensi.R
import com.velnoren.sensi.thermostat.ISettingsVisiblityHelper
import com.velnoren.sensi.util.observables.RxNullableWrapper
import io.reactivex.functions.Consumer

class SettingsVisibilityHelper(
    private val category: PreferenceCategory,
    private val settings: Preference,
    private val resources: Resources
) : Consumer<RxNullableWrapper<out ISettingsVisiblityHelper>> {
    override fun accept(t: RxNullableWrapper<out ISettingsVisiblityHelper>) {
        category.isVisible = t.item != null
        // With no item, the category is hidden and the summary is emptied.
        when (t.item?.enabled) {
            true -> settings.summary = resources.getString(R.string.percent_template, t.item?.percent)
            false -> settings.summary = resources.getString(R.string.camelcase_off)
            else -> settings.summary = ""
        }
    }
}
