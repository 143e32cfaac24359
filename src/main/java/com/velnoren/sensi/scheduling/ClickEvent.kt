/*
 * Base type for click events, each carrying the schedule that was clicked.
 */
package com.velnoren.sensi.scheduling

import com.velnoren.sensi.api.data.ScheduleDTO

sealed class ClickEvent(val schedule: ScheduleDTO)
