/*
 * Contract for fetching one thermostat's settings, by icdId, as a single result.
 */
package com.velnoren.sensi.thermostat.settings

import com.velnoren.sensi.api.data.SettingsDTO
import io.reactivex.Single

interface SettingsRepos {
    fun getSettings(icdId: String): Single<SettingsDTO>
}
