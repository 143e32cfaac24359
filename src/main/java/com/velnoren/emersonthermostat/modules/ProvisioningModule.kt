/*
 * Adds what thermostat provisioning needs to the navigation dependencies: connectivity access,
 * network detection, a secure session service, analytics, storage and the legacy socket stream.
 * Implementers supply these as read-only properties and decide how they are built and shared.
 */
package com.velnoren.emersonthermostat.modules

import android.net.ConnectivityManager
import com.common.IAnalyticsWrapper
import com.common.Storage
import com.velnoren.emersonthermostat.api.ThermostatSecureSessionService
import com.velnoren.emersonthermostat.network.LegacyProvisioningSocketStream
import com.velnoren.emersonthermostat.utils.SensiNetworkDetectorInterface

interface ProvisioningModule : InstallPathNavigationModule {

    val connectivityManager: ConnectivityManager
    val sensiNetworkDetector: SensiNetworkDetectorInterface
    val secureSessionService: ThermostatSecureSessionService
    val analyticsWrapper: IAnalyticsWrapper
    val storage: Storage
    val legacyProvisioningSocketStream: LegacyProvisioningSocketStream
}
