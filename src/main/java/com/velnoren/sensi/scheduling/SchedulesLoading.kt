/*
 * Initial state, and the state emitted whenever an action is subscribed.
 */
package com.velnoren.sensi.scheduling

internal object SchedulesLoading : SchedulesViewState()
