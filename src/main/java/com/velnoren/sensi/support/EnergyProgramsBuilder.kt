/*
 * Collects an id and a program list in a map and turns them into an EnergyPrograms value.
 */
package com.velnoren.sensi.support

import com.velnoren.sensi.api.events.EnergyPrograms
import com.velnoren.sensi.api.events.Program
import java.util.UUID

@EnergyProgramsTagMarker
class EnergyProgramsBuilder(val map: MutableMap<String, Any?> = mutableMapOf()) {
    var icd_id: String? by map
    var programs: List<Program>? by map

    init {
        // A missing or null id gets a random UUID, while an id already in the map is kept.
        if (map["icd_id"] == null) {
            map["icd_id"] = UUID.randomUUID().toString()
        }
    }

    /**
     * A program list set explicitly to null becomes an empty list.
     */
    fun toEnergyPrograms() = EnergyPrograms(icd_id ?: "", programs ?: emptyList())
}
