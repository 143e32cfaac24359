/*
 * Exposes the network's energy-programs stream as an Observable of EnergyPrograms lists; each
 * subscriber triggers its own upstream subscription, mapped through ProgramListMapper.
 */
package com.velnoren.sensi.energyprograms

import com.velnoren.sensi.api.Network
import io.reactivex.Observable
import io.reactivex.Observer

class EnergyProgramsObservable(
    private val network: Network
) : Observable<List<EnergyPrograms>>() {

    override fun subscribeActual(observer: Observer<in List<EnergyPrograms>>) {
        return network
            .energyProgramsObservable
            .map(ProgramListMapper)
            .subscribe(observer)
    }
}
