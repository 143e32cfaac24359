/*
 * Event for the back press while editing a schedule; it carries no properties.
 */
package com.velnoren.sensi.analytics

class BackNavSchedule : AnalyticsEvent("edit_schedule_back_pressed", null)
