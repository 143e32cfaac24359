/*
 * Each entry point makes a fresh builder, runs the caller's block on it, then returns the built
 * value.
 */
package com.velnoren.sensi.support

import com.velnoren.sensi.api.events.EnergyPrograms
import com.velnoren.sensi.api.events.Program

@EnergyProgramsTagMarker
fun energyPrograms(init: EnergyProgramsBuilder.() -> Unit): EnergyPrograms {
    val builder = EnergyProgramsBuilder()
    builder.init()
    return builder.toEnergyPrograms()
}

fun programs(init: ProgramsBuilder.() -> Unit): Program {
    val builder = ProgramsBuilder()
    builder.init()
    return builder.toProgram()
}
