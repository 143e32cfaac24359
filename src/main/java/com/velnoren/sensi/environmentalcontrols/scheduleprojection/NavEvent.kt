/*
 * Event emitted whenever the now line of a schedule projection hold is clicked.
 */
package com.velnoren.sensi.environmentalcontrols.scheduleprojection

object NavEvent : ScheduleProjectionHoldEvent()
