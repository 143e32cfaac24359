/*
 * Sealed root of edit actions, so when expressions over subclasses can be exhaustive.
 */
package com.velnoren.sensi.sensorgroups.composables

sealed class EditAction
