package com.velnoren.sensi.scheduling

import com.velnoren.sensi.api.data.ScheduleDTO

/**
 * Click event for setting a schedule active.
 */
data class SetActive(private val _schedule: ScheduleDTO) : ClickEvent(_schedule)
