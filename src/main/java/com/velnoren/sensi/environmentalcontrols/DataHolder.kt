/*
 * Sealed root of the off, geofencing and schedule-projection states that
 * ECFragmentScheduleViewModel emits.
 */
package com.velnoren.sensi.environmentalcontrols

sealed class DataHolder {
}
