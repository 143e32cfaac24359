/*
 * Sealed root of the click events a schedule projection hold emits.
 */
package com.velnoren.sensi.environmentalcontrols.scheduleprojection

sealed class ScheduleProjectionHoldEvent
