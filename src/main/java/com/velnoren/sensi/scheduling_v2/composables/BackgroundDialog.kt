package com.velnoren.sensi.scheduling_v2.composables

/**
 * Dialog state for the background permission request, given whether to show the step
 * [showStep].
 */
data class BackgroundDialog(val showStep: Boolean) : GeofencePermissionsDialogState()
