/*
 * Contract for observing one thermostat's capabilities, keyed by icdId, as a stream.
 */
package com.velnoren.sensi.thermostat.capabilities

import io.reactivex.Observable

interface CapabilitiesRepos {
    fun getCapabilities(icdId: String): Observable<CapabilitiesObservableData>
}
