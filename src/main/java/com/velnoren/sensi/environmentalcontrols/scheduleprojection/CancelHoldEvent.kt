/*
 * Event emitted when the hold area is clicked while state is Hold.
 */
package com.velnoren.sensi.environmentalcontrols.scheduleprojection

object CancelHoldEvent : ScheduleProjectionHoldEvent()
