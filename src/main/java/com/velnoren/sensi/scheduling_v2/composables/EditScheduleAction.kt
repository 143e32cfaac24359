/*
 * Sealed root for schedule edit actions, so subclasses are limited to this package and module and
 * when-expressions over them can be exhaustive.
 */
package com.velnoren.sensi.scheduling_v2.composables

sealed class EditScheduleAction
