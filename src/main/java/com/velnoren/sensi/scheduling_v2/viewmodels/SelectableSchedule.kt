package com.velnoren.sensi.scheduling_v2.viewmodels

data class SelectableSchedule(
    val id: Int,
    val name: String,
    val isActive: Boolean,
) {
    /**
     * Spells out the same format a data class would generate.
     */
    override fun toString(): String {
        return "SelectableSchedule(id=$id, name=$name, isActive=$isActive)"
    }
}
