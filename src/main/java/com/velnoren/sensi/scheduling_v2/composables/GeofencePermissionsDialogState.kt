/*
 * Sealed root of the dialog states; None means no dialog is shown.
 */
package com.velnoren.sensi.scheduling_v2.composables

sealed class GeofencePermissionsDialogState
