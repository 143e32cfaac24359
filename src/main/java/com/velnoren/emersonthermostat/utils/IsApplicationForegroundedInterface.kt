package com.velnoren.emersonthermostat.utils

import io.reactivex.Observable

/**
 * ProvisioningThermostatWifiAvailability takes this in SensiNetworkDetector's default setup.
 */
interface IsApplicationForegroundedInterface {
    // Emits whether the application is in the foreground
    val foregroundedObservable: Observable<Boolean>
}
