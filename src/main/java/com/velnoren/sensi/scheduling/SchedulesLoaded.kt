/*
 * State emitted after a non-empty list arrives or an action completes.
 */
package com.velnoren.sensi.scheduling

internal object SchedulesLoaded : SchedulesViewState()
