/*
 * Event for editing a schedule; its only property, type, is the ScheduleType enum name lowercased
 * with the default locale.
 */
package com.velnoren.sensi.analytics

import com.velnoren.sensi.api.data.ScheduleType
import java.util.Locale

data class EditSchedule(private val scheduleType: ScheduleType) : AnalyticsEvent("edit_schedule_pressed", mapOf("type" to scheduleType.name.lowercase(Locale.getDefault())))
