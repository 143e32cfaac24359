/*
 * Carries a fetched schedules DTO and the time it was fetched.
 */
package com.velnoren.sensi.scheduling

import com.velnoren.sensi.api.data.SchedulesDTO

data class SchedulesReposData(
    val dto: SchedulesDTO,
    val lastFetchedTimestamp: Long = 0
) : SchedulesObservableData()
