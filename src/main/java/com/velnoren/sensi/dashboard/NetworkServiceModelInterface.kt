/*
 * Exposes a stream of thermostat lists that NetworkServiceModel implements.
 */
package com.velnoren.sensi.dashboard

import com.velnoren.sensi.thermostat.Thermostat

import io.reactivex.Observable

interface NetworkServiceModelInterface {
    val thermostatObservable: Observable<List<Thermostat>>
}
