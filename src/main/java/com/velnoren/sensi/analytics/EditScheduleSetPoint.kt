/*
 * Event for pressing a schedule event to edit it; it carries no properties.
 */
package com.velnoren.sensi.analytics

class EditScheduleSetPoint : AnalyticsEvent("edit_schedule_event_pressed", null)
