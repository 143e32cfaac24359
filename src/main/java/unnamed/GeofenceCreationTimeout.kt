/*
 * Within a 3000 ms timeout, resolves the control model's coordinates and, if found, asks the
 * geofence model to create a geofence for icdId. On success the callback switches the mode to
 * GEOFENCING, emitting it on modeSubject before storing it in mode. On failure it emits
 * GeofenceError and re-emits the previous control mode. A null location logs an analytics event,
 * emits AddressError and likewise re-emits the previous mode.
 */
package unnamed

import com.velnoren.sensi.api.LatLon
import com.velnoren.sensi.api.events.ControlMode
import com.velnoren.sensi.thermostat.AddressError
import com.velnoren.sensi.thermostat.ControlModel
import com.velnoren.sensi.thermostat.GeofenceError
import kotlinx.coroutines.withTimeout
import timber.log.Timber

internal suspend fun ControlModel.geofenceCreationTimeout() {
    withTimeout(3000L) {
        val coordinates: LatLon? = getCoordinates()
        if (coordinates != null) {
            geofenceModel.createGeofence(icdId, coordinates) { success ->
                if (success) {
                    Timber.d("ControlModel.emitSetControlModeEvent: Successfully created geofence")
                    modeSubject.onNext(ControlMode.GEOFENCING)
                    mode = ControlMode.GEOFENCING
                } else {
                    Timber.e("ControlModel.emitSetControlModeEvent: Create geofencing failed")
                    errorSubject.onNext(GeofenceError)
                    emitSetControlModeEventForPreviousValue("Creating Geofence Failed")
                }
            }
        } else {
            Timber.e("ControlModel.emitSetControlModeEvent: LatLon was null")
            analyticsWrapper.addEvent("No LatLon Error")
            errorSubject.onNext(AddressError)
            emitSetControlModeEventForPreviousValue("Retrieving Location Failed")
        }
    }
}
