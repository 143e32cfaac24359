/*
 * Base type of every view state the schedules list ViewModel publishes.
 */
package com.velnoren.sensi.scheduling

internal sealed class SchedulesViewState
