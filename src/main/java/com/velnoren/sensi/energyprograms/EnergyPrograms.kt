/*
 * Wraps one socket energy-programs event as a dashboard list item, converting each socket program
 * into a Program and reporting the program card layout as its id.
 */
package com.velnoren.sensi.energyprograms

import com.velnoren.sensi.R
import com.velnoren.sensi.api.events.EnergyPrograms as SocketEnergyPrograms
import com.velnoren.sensi.dashboard.IListItem

/**
 * Data class equality and hashing come only from the wrapped socket object.
 */
data class EnergyPrograms(private val socketEnergyPrograms: SocketEnergyPrograms) : IListItem {

    val icdid: String = socketEnergyPrograms.icdid

    val programs = socketEnergyPrograms.programs.map { Program(it) }

    private val layoutId: Int = R.layout.energy_program_card_view

    override fun getId(): Int {
        return layoutId
    }
}
