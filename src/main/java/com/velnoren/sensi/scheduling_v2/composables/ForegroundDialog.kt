/*
 * Singleton GeofencePermissionsDialogState with no fields, the same shape as ErrorDialog.
 */
package com.velnoren.sensi.scheduling_v2.composables

object ForegroundDialog : GeofencePermissionsDialogState()
