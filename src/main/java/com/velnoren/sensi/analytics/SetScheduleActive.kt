/*
 * Event for making a schedule active; its only property, type, is the ScheduleType enum name
 * lowercased with the default locale.
 */
package com.velnoren.sensi.analytics

import com.velnoren.sensi.api.data.ScheduleType
import java.util.Locale

data class SetScheduleActive(private val scheduleType: ScheduleType) : AnalyticsEvent("set_schedule_active", mapOf("type" to scheduleType.name.lowercase(Locale.getDefault())))
