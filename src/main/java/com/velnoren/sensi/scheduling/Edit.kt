package com.velnoren.sensi.scheduling

import com.velnoren.sensi.api.data.ScheduleDTO

/**
 * Click event asking to edit a schedule; the schedule is passed up to ClickEvent.
 */
data class Edit (private val _schedule: ScheduleDTO): ClickEvent(_schedule)
