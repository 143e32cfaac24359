/*
 * Sealed root for event actions, so subclasses must sit in this package and module, which lets
 * when-expressions over them be exhaustive.
 */
package com.velnoren.sensi.scheduling_v2.composables

sealed class EditEventAction
