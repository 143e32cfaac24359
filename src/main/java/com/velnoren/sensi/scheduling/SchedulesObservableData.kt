/*
 * Sealed root with no members; direct subclasses must share its package and module.
 */
package com.velnoren.sensi.scheduling

sealed class SchedulesObservableData
