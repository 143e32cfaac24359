/*
 * Converts a list of socket energy-programs events into EnergyPrograms items, one per input in the
 * same order; an empty list maps to empty.
 */
package com.velnoren.sensi.energyprograms

import com.velnoren.sensi.api.events.EnergyPrograms as SocketEnergyPrograms

object ProgramListMapper : kotlin.Function1<List<SocketEnergyPrograms>, List<EnergyPrograms>> {
    override fun invoke(socketEnergyPrograms: List<SocketEnergyPrograms>): List<EnergyPrograms> {
        return socketEnergyPrograms.map { socketPrograms -> EnergyPrograms(socketPrograms) }
    }
}
