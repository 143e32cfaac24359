/*
 * Fetches a thermostat's settings by sending a settings request over the socket and decoding the
 * reply as a SettingsDTO. By default it subscribes on the I/O scheduler, and it logs when the
 * fetch starts and when it succeeds.
 */
package com.velnoren.sensi.thermostat.settings

import android.util.Log
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.SocketIo
import com.velnoren.sensi.api.data.SettingsDTO
import com.velnoren.sensi.api.data.SettingsRequest
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.kodein.di.instance
import unnamed.directDI

class SettingsRepository(
        private val socketIo: SocketIo = SensiApplication.directDI().instance(),
        private val scheduler: Scheduler = Schedulers.io()
) : SettingsRepos {

    override fun getSettings(icdId: String): Single<SettingsDTO> {
        // Errors reach the caller unchanged; only the start and a success are logged.
        return socketIo.emit(SettingsRequest(icdId), SettingsDTO.serializer())
                .subscribeOn(scheduler)
                .doOnSubscribe { Log.d("SettingsRepository", "Fetching settings for $icdId") }
                .doOnSuccess { Log.d("SettingsRepository", "Received settings for $icdId") }
    }
}
