/*
 * Tracks and changes the control mode of one thermostat, and enrolls or removes this device as a
 * geofencing participant for it. The mode starts from the thermostat's reported state and is
 * published through a behavior subject. It changes only when the thermostat answers a
 * SetControlModeEvent sent over its socket channel. Enrollment registers with the REST API, stores
 * the returned token under a per-thermostat key, looks up coordinates for the registered address
 * and creates a local geofence. If a later step fails, it undoes the registration and the token.
 * Failures are reported on errorObservable.
 */
package com.velnoren.sensi.thermostat

import com.common.IAnalyticsWrapper
import com.common.Storage
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.CoordinateService
import com.velnoren.sensi.api.LatLon
import com.velnoren.sensi.api.SocketThermostat
import com.velnoren.sensi.api.events.CancelIntendedEvent
import com.velnoren.sensi.api.events.ControlMode
import com.velnoren.sensi.api.events.SetControlModeEvent
import com.velnoren.sensi.scheduling.geofencing.GeofenceModel
import com.velnoren.sensi.util.CurrentUserPrefs
import com.velnoren.shared.ioDispatcher
import com.velnoren.shared.restclient.apis.GeofenceControlDeviceApi
import com.velnoren.shared.restclient.models.RegisterGeofenceDevicePayload
import com.velnoren.shared.restclient.models.RegisterGeofenceResponse
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import timber.log.Timber
import unnamed.geofenceCreationTimeout

class ControlModel(private val socketThermostat: SocketThermostat,
                   private val registrationModel: ThermostatRegistrationModel,
                   kodein: DI,
                   private val deviceDataHelper: DeviceDataHelper = DeviceDataHelper(),
                   internal val geofenceModel: GeofenceModel = GeofenceModel(SensiApplication.applicationInstance),
                   private val coordinateService: CoordinateService = kodein.direct.instance<CoordinateService>(),
                   private val geofenceControlApi: GeofenceControlDeviceApi = kodein.direct.instance<GeofenceControlDeviceApi>(),
                   private val userPrefs: CurrentUserPrefs = kodein.direct.instance<CurrentUserPrefs>(),
                   private val storage: Storage = kodein.direct.instance<Storage>(),
                   override val coroutineContext: CoroutineContext = ioDispatcher) : CoroutineScope, DIAware {

    internal val icdId = socketThermostat.icdId
    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling other work launched in
     * scope.
     */
    private val job = SupervisorJob()
    private val scope: CoroutineScope = CoroutineScope(coroutineContext + job)
    override val di: DI = kodein
    internal val analyticsWrapper by instance<IAnalyticsWrapper>()

    // region MODE SUBJECT
    internal val modeSubject = BehaviorSubject.create<ControlMode>()
    /**
     * Because the subject is a BehaviorSubject, a new subscriber receives the current mode at
     * once.
     */
    val controlModeObservable: Observable<ControlMode> = modeSubject
    // endregion

    // region ERROR SUBJECT
    internal val errorSubject = PublishSubject.create<ControlModelError>()
    /**
     * A PublishSubject, so subscribers only see errors raised after they subscribe.
     */
    val errorObservable: Observable<ControlModelError> = errorSubject
    // endregion

    // region CANCEL SUBJECT
    private val cancelSubject = PublishSubject.create<CancelIntendedEvent>()
    val cancelEventObservable: Observable<CancelIntendedEvent> = cancelSubject
    // endregion

    private val exceptionHandler = CoroutineExceptionHandler { _, cause ->
        Timber.e("ControlModel.emitSetControlModeEvent: Error retrieving coordinates $cause")
        analyticsWrapper.addEvent("Retrieving coordinates error")
        errorSubject.onNext(GeofenceError)
        emitSetControlModeEventForPreviousValue("Retrieving Coordinates Failed")
    }

    @Deprecated("You must use controlModeObservable")
    var mode: ControlMode
        internal set

    init {
        val stateMode = socketThermostat.state?.scheduling?.lowercase(Locale.getDefault())
        // A scheduling value of "on", in any letter case, wins over the control mode. Otherwise
        // the control mode is uppercased to an enum name, for example "auto" becomes "AUTO", which
        // must name a ControlMode constant or valueOf throws. If the state, control or mode is
        // null, the result is OFF.
        mode = if(stateMode == "on") ControlMode.SCHEDULING else ControlMode.valueOf(socketThermostat.state?.control?.mode?.uppercase(Locale.getDefault()) ?: "OFF")
        // Seeds the behavior subject so early subscribers get the starting mode.
        modeSubject.onNext(mode)
    }

    // Publishes the last confirmed mode again when a mode change fails
    private val restorePreviousMode = {
        modeSubject.onNext(mode)
    }

    fun setControlMode(controlMode: ControlMode) {
        // mode and the subject change only after the thermostat confirms. On failure
        // restorePreviousMode republishes the old value so observers revert. Geofencing keeps the
        // token the thermostat answers with and counts as set once the geofence is added.
        socketThermostat.channel.accept(SetControlModeEvent(icdId, controlMode, deviceDataHelper.deviceData, { response ->
            if (controlMode == ControlMode.GEOFENCING) {
                // The key "geotoken" followed by icdId is the same one the enrollment and
                // unenrollment methods write and delete.
                response.geofencingToken?.let { storage.storeStringValue("geotoken$icdId", it) }
                scope.launch(exceptionHandler) { geofenceCreationTimeout() }
            } else {
                // Only non-geofencing modes update mode here, so for GEOFENCING mode keeps its
                // earlier value while the coroutine above runs.
                mode = controlMode
                modeSubject.onNext(controlMode)
            }
        }, { restorePreviousMode() }))
    }

    // Sends the last confirmed mode back to the thermostat after a failed change
    internal fun emitSetControlModeEventForPreviousValue(reason: String) {
        // Observers revert right away, before the thermostat answers the restore request.
        modeSubject.onNext(mode)
        // Failures of this restore are only logged, so a failed restore does not trigger another
        // one.
        socketThermostat.channel.accept(SetControlModeEvent(icdId, mode, deviceDataHelper.deviceData, {
            Timber.d("ControlModel: previous control mode restored ($reason)")
        }, {
            Timber.e("ControlModel: restoring previous control mode failed ($reason)")
        }))
    }

    internal suspend fun getCoordinates(): LatLon? =
        coordinateService.getCoordinatesForAddress(registrationModel.addressString)

    suspend fun enrollAndSetupSecondaryDeviceForGeofencing(): Boolean {
        // Returns false before anything is stored when registration yields no token.
        val token = registerSecondaryGeofencingDevice()
        if(token != null) {
            storage.storeStringValue("geotoken$icdId", token)
        } else return false

        val address = registrationModel.addressString
        val latLon = coordinateService.getCoordinatesForAddress(address)
        // With no coordinates no fence can be placed, so the server registration and the stored
        // token are both undone before returning.
        if(latLon == null) {
            Timber.e("ControlModel.setDeviceParticipationEnabled: LatLon was null")
            analyticsWrapper.addEvent("No LatLon Error")
            errorSubject.onNext(AddressError)
            unregisterSecondaryGeofencingDevice()
            storage.deleteValue("geotoken$icdId")
            return false
        }
        var createSuccess = false
        createSuccess = try {
            // Bridges the callback-based createGeofence into this suspend function. If the
            // callback has not fired within 3000 ms, withTimeout cancels the wait and the catch
            // below turns that into false.
            withTimeout(3000) {
                suspendCancellableCoroutine<Boolean> { continuation ->
                    geofenceModel.createGeofence(icdId, latLon) { success ->
                        continuation.resume(success)
                    }
                }
            }
        } catch (t: TimeoutCancellationException) {
            Timber.e(t, "ControlModel.enrollDeviceInGeofencingParticipation: createGeofence timed out")
            false
        }
        if(createSuccess) {
            return true
        }
        // Reached on a false callback or a timeout, and rolls back the same way as the
        // missing-coordinates case.
        unregisterSecondaryGeofencingDevice()
        storage.deleteValue("geotoken$icdId")
        return false
    }

    suspend fun unenrollAndSetupSecondaryDeviceForGeofencing(): Boolean {
        val unenrollSuccess = unregisterSecondaryGeofencingDevice()
        // The local fence and token are removed only after the server confirms. If unregistering
        // fails, local state is left in place and false is returned.
        if(unenrollSuccess) {
            geofenceModel.deleteFence(icdId)
            storage.deleteValue("geotoken$icdId")
        }
        return unenrollSuccess
    }

    private suspend fun registerSecondaryGeofencingDevice(): String? {
        val deviceData = deviceDataHelper.deviceData
        // Fills the payload from the current device data: make into model, model into type and os
        // into version.
        val payload = RegisterGeofenceDevicePayload(model = deviceData.make, type = deviceData.model, version = deviceData.os)
        return try {
            geofenceControlApi.registerGeofenceDevice(icdId, payload).let {
                // Yields null when the response is not successful, has no body, or the body has no
                // token.
                if(it.success) (it.body() as RegisterGeofenceResponse?)?.geofenceToken else null
            }
        } catch (t: Throwable) {
            Timber.e(t, "ControlModel.registerSecondaryGeofencingDevice")
            null
        }
    }

    private suspend fun unregisterSecondaryGeofencingDevice(): Boolean {
        val deviceId = userPrefs.deviceId
        // A blank device id returns false without any network call, which also makes enrollment
        // rollback and unenrollment skip the server.
        if(deviceId.isBlank()) return false
        return try {
            geofenceControlApi.unregisterGeofenceDevice(icdId, deviceId).let {
                it.success
            }
        } catch (t: Throwable) {
            Timber.e(t,"ControlModel.unregisterSecondaryGeofencingDevice")
            false
        }
    }
}
