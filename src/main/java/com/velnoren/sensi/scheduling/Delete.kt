/*
 * A click event requesting deletion of the wrapped schedule.
 */
package com.velnoren.sensi.scheduling

import com.velnoren.sensi.api.data.ScheduleDTO

data class Delete(private val _schedule: ScheduleDTO): ClickEvent(_schedule)
