/*
 * Maps the lowercase mode strings to enum constants for serialization, with helpers for display
 * text and lookup.
 */
package com.velnoren.sensi.api.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ScheduleType {
    @SerialName("cool")
    COOL,
    @SerialName("heat")
    HEAT,
    @SerialName("auto")
    AUTO;

    fun displayName(): String =
        name.lowercase().replaceFirstChar { it.uppercase() }

    companion object {
        /**
         * Matches on the constant name ignoring case, so "Heat" gives HEAT; an unknown string
         * throws NoSuchElementException.
         */
        fun fromValue(value: String): ScheduleType =
            ScheduleType.entries.first { it.name.equals(value, ignoreCase = true) }
    }
}
