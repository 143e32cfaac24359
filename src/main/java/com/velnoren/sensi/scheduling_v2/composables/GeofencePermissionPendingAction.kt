/*
 * Sealed root for actions held until geofence location permissions are granted.
 */
package com.velnoren.sensi.scheduling_v2.composables

sealed class GeofencePermissionPendingAction
