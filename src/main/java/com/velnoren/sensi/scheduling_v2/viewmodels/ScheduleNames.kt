/*
 * Holds one schedule name for each of the heat, cool and auto modes.
 */
package com.velnoren.sensi.scheduling_v2.viewmodels

data class ScheduleNames(val heatScheduleName: String, val coolScheduleName: String, val autoScheduleName: String)
