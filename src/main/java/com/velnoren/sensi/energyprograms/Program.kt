/*
 * Copies id, name and status out of a socket program.
 */
package com.velnoren.sensi.energyprograms

import com.velnoren.sensi.api.events.Program as SocketProgram

data class Program(private val socketProgram: SocketProgram) {

    val programId: String = socketProgram.id

    val name: String = socketProgram.name

    /**
     * valueOf throws IllegalArgumentException unless the status text exactly matches ENROLLED or
     * ELIGIBLE.
     */
    val status = ProgramStatus.valueOf(socketProgram.status.toString())
}
