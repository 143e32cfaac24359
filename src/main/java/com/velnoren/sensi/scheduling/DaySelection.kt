/*
 * Pairs a Day with an integer index in one immutable value.
 */
package com.velnoren.sensi.scheduling

data class DaySelection(
    val index: Int,
    val day: Day
)
