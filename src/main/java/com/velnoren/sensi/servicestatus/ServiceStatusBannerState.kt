/*
 * Process-wide singleton recording whether the user dismissed the service status banner.
 */
package com.velnoren.sensi.servicestatus

class ServiceStatusBannerState private constructor() {
    var wasServiceStatusBannerDismissed = false

    companion object {
        val instance: ServiceStatusBannerState = ServiceStatusBannerState()
    }
}
