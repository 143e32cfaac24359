/*
 * Event for pressing save while editing a schedule; it carries no properties.
 */
package com.velnoren.sensi.analytics

class SaveSchedule : AnalyticsEvent("edit_schedule_save_pressed", null)
