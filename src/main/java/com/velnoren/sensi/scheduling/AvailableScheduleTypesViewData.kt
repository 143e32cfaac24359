/*
 * Base type for the states the available schedule types screen can show.
 */
package com.velnoren.sensi.scheduling

sealed class AvailableScheduleTypesViewData
