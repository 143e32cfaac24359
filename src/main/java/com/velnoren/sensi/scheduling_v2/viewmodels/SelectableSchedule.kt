package com.velnoren.sensi.scheduling_v2.viewmodels

data class SelectableSchedule(
    val id: Int,
    val name: String,
    val isActive: Boolean,
) {
    var isActiveIndicator: Boolean = false

    /**
     * Spells out the same format a data class would generate.
     */
    override fun toString(): String {
        return "SelectableSchedule(id=$id, name=$name, isActive=$isActive)"
    }
}

/** The list row of a schedule: its id, name and whether it is the active one. */
fun com.velnoren.sensi.api.data.ScheduleDTO.asFavoritable() = SelectableSchedule(id, name, isActive)
