/*
 * Dialog state in which the manager composes no dialog at all.
 */
package com.velnoren.sensi.scheduling_v2.composables

object None : GeofencePermissionsDialogState()
