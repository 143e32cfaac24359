/*
 * Sealed root of the display states that ScheduleProjectionHold.state switches on.
 */
package com.velnoren.sensi.environmentalcontrols.scheduleprojection

sealed class HoldState
