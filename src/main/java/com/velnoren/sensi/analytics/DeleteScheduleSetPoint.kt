/*
 * Event for the delete press while editing a schedule event; it carries no properties.
 */
package com.velnoren.sensi.analytics

class DeleteScheduleSetPoint : AnalyticsEvent("edit_schedule_event_delete_pressed", null)
