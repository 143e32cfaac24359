package com.velnoren.emersonthermostat.provisioning

import com.common.IAnalyticsWrapper
import com.common.Storage
import com.velnoren.emersonthermostat.api.ThermostatService
import com.velnoren.emersonthermostat.modules.ProvisioningModule
import com.velnoren.emersonthermostat.utils.SensiNetworkDetectorInterface
import io.reactivex.Observable
import kotlinx.serialization.json.Json

/**
 * Collaborators default to the module's instances, so tests can pass their own.
 */
class ThermostatServiceProvider(
    provisioningModule: ProvisioningModule,
    private val sensiNetworkDetector: SensiNetworkDetectorInterface = provisioningModule.getSensiNetworkDetector(),
    private val storage: Storage = provisioningModule.getStorage(),
    private val analyticsWrapper: IAnalyticsWrapper = provisioningModule.getAnalyticsWrapper()) {

    /**
     * ignoreUnknownKeys drops extra fields; coerceInputValues turns nulls or unknown enum values
     * into property defaults.
     */
    val json = Json { isLenient = true; ignoreUnknownKeys = true; coerceInputValues = true  }

    /**
     * Waits for the first network event, emits one ThermostatService, then completes. The network
     * value itself is not used.
     */
    fun getThermostatService(): Observable<ThermostatService> {
        return sensiNetworkDetector.networkObservable
            .take(1)
            .map { ThermostatService() }
            .doOnNext { }
            .doOnError { }
    }
}
