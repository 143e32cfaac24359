/*
 * Singleton GeofencePermissionsDialogState with no fields, so it is matched by identity alone.
 */
package com.velnoren.sensi.scheduling_v2.composables

object ErrorDialog : GeofencePermissionsDialogState()
