/*
 * Sealed root of the states the schedule editing screen can render.
 */
package com.velnoren.sensi.scheduling

sealed class EditScheduleViewState
