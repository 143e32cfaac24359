/*
 * Event for the up navigation press while editing a schedule; it carries no properties.
 */
package com.velnoren.sensi.analytics

class UpNavSchedule: AnalyticsEvent("edit_schedule_up_pressed", null)
