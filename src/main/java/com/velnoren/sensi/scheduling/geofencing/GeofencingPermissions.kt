/*
 * Exposes the geofencing-without-permissions flag stream and a way to stop updating it.
 */
package com.velnoren.sensi.scheduling.geofencing

import io.reactivex.Observable

interface GeofencingPermissions {
    fun isGeofencingWithoutPermissionsObservable(): Observable<Boolean>
    fun onClear()
}
