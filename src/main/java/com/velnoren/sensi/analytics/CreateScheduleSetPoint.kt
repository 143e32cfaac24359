/*
 * Event for pressing add on a schedule event; it carries no properties.
 */
package com.velnoren.sensi.analytics

class CreateScheduleSetPoint : AnalyticsEvent("add_schedule_event_pressed", null)
