/*
 * Data-free pending action, stored while location permissions are requested.
 */
package com.velnoren.sensi.scheduling_v2.composables

object SetGeofencingControlMode : GeofencePermissionPendingAction()
