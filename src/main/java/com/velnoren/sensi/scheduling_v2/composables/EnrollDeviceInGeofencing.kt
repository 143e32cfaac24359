/*
 * Singleton GeofencePermissionPendingAction with no data; there is only one instance, so any two
 * references to it compare equal.
 */
package com.velnoren.sensi.scheduling_v2.composables

object EnrollDeviceInGeofencing : GeofencePermissionPendingAction()
