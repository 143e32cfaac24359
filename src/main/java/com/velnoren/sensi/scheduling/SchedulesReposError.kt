/*
 * Carries the failure of a schedule fetch to stream subscribers.
 */
package com.velnoren.sensi.scheduling

data class SchedulesReposError(
    val origin: Throwable
) : SchedulesObservableData()
