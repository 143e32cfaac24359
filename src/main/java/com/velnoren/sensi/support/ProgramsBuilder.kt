/*
 * Collects program fields in a map-backed builder, and toProgram fills any unset id, name or
 * status with defaults.
 */
package com.velnoren.sensi.support

import com.velnoren.sensi.api.events.Program
import com.velnoren.sensi.api.events.ProgramStatus
import java.net.URL
import java.util.Random

@EnergyProgramsTagMarker
class ProgramsBuilder(map: MutableMap<String, Any?> = LinkedHashMap()) {
    var id: String? by map
    var name: String? by map
    var status: ProgramStatus? by map
    var url: URL? by map

    fun toProgram(): Program {
        // An unset id becomes a random integer as text, which may be negative or repeat.
        val id = id ?: "${Random().nextInt()}"
        val name = name ?: ""
        val status = status ?: ProgramStatus.ELIGIBLE
        return Program(id,name, status, url)
    }
}
