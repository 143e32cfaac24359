/*
 * Reports whether this device is enrolled for geofencing on some thermostat while location or
 * notification permission is missing. The constructor subscribes to the thermostat stream, maps
 * each list to that flag and pushes it into a subject that callers read through the interface.
 * onClear ends that subscription.
 */
package com.velnoren.sensi.scheduling.geofencing

import android.Manifest

import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.util.CurrentUserPrefs
import com.velnoren.sensi.util.permissions.IPermissionHelperWrapper
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.kodein.di.instance
import unnamed.directDI

class GeofencingPermissionMonitor(
    serviceStateModel: NetworkServiceModel = SensiApplication.directDI().instance(),
    private val permissionHelper: IPermissionHelperWrapper = SensiApplication.directDI().instance(),
    private val userPrefs: CurrentUserPrefs = SensiApplication.directDI().instance(),
    scheduler: Scheduler = Schedulers.computation()
): GeofencingPermissions {

    private val disposables = CompositeDisposable()

    /**
     * Holds the latest flag, so a late subscriber gets the current answer at once; it emits
     * nothing until the first thermostat list has been mapped.
     */
    private val stateSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val stateObservable: Observable<Boolean> =
        stateSubject.subscribeOn(scheduler)

    init {

        // The subscription is kept in disposables so onClear can end it; after an error the stream
        // stops and the subject keeps its last value.
        disposables.addAll(

            serviceStateModel.thermostatObservable
                .map { thermostats ->

                    // Geofencing is on for this user when this device is enrolled on a thermostat.
                    val hasGeofencing: Boolean = thermostats.any { thermostat ->
                        thermostat.geofencingDevices?.keys?.any { it.equals(userPrefs.deviceId, ignoreCase = true) } == true
                    }

                    val hasAllPermissions: Boolean =
                        permissionHelper.isNeededLocationPermissionsGranted() &&
                        permissionHelper.isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)

                    // Example: deviceId "abc" matches key "ABC", location is granted and
                    // notifications are denied, giving true && !false, so true is emitted.
                    hasGeofencing && !hasAllPermissions
                }
                .subscribeOn(scheduler)
                .subscribe(
                    { geofencingWithoutPermissions ->
                        stateSubject.onNext(geofencingWithoutPermissions)
                    },
                    { err -> err.printStackTrace() }
                )
        )
    }

    override fun isGeofencingWithoutPermissionsObservable(): Observable<Boolean> = stateObservable

    override fun onClear() {
        disposables.clear()
    }
}
