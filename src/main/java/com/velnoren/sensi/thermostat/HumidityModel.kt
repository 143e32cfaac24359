/*
 * Keeps one socket thermostat's humidification and dehumidification settings as replaying streams
 * and sends changes to the device. Each stream is seeded once from the thermostat's capabilities
 * and current state. Each setter pushes the new value into its stream first and then queues a
 * SetHumidityEvent on the socket channel. The device's reply only drives logging and, on success,
 * analytics, so the streams keep the locally set value however the request ends.
 */
package com.velnoren.sensi.thermostat

import com.common.IAnalyticsWrapper
import com.velnoren.sensi.api.SocketThermostat
import com.velnoren.sensi.api.events.SetHumidityEvent
import com.velnoren.sensi.api.events.SetHumidityEventNames
import com.velnoren.sensi.api.models.HumidityControlStatus
import com.velnoren.sensi.util.observables.RxNullableWrapper
import com.velnoren.sensi.util.observables.onNext
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import timber.log.Timber

class HumidityModel(private val socketThermostat: SocketThermostat, override val di: DI) : DIAware {
    /**
     * BehaviorSubjects hand their latest value to each new subscriber, so a screen that subscribes
     * later still gets the seeded or last set data.
     */
    private val humidificationSubject: BehaviorSubject<RxNullableWrapper<ISettingsVisiblityHelper>> = BehaviorSubject.create()
    private val dehumidificationSubject: BehaviorSubject<RxNullableWrapper<DehumidificationData>> = BehaviorSubject.create()

    private val analyticsWrapper by instance<IAnalyticsWrapper>()

    /**
     * Upcast so outside code can subscribe but cannot emit.
     */
    val humidificationControlObservable = humidificationSubject as Observable<RxNullableWrapper<ISettingsVisiblityHelper>>
    val dehumidificationControlObservable = dehumidificationSubject as Observable<RxNullableWrapper<DehumidificationData>>

    /**
     * Seeding runs once at construction; a null from a getter, meaning unsupported or incomplete
     * data, is still passed on through the imported onNext helper.
     */
    init {
        humidificationSubject.onNext(getHumidificationData())
        dehumidificationSubject.onNext(getDehumidificationData())
    }

    fun setHumidification(enabled: Boolean, targetPercent: Int) {
        HumidificationData(
            enabled = enabled,
            percent = targetPercent
        ).also {
            // The local update comes before the request, so subscribers see the change without
            // waiting for the device.
            humidificationSubject.onNext(it)
        }

        // The callbacks capture the method arguments, so analytics records the requested values
        // rather than anything from the reply; errors are only logged.
        socketThermostat.channel.accept(
            SetHumidityEvent(
                eventName = SetHumidityEventNames.SET_HUMIDIFICATION,
                icdId = socketThermostat.icdId,
                enabled = enabled,
                targetPercent = targetPercent,
                successCallback = { event ->
                    Timber.d(event.toString())
                    analyticsWrapper.addEvent("SetHumidification", mapOf(Pair("enabled", enabled), Pair("percent", targetPercent)))
                },
                errorCallback = { error ->
                    Timber.e(error.toString())
                }
            )
        )
    }

    /**
     * Mirrors setHumidification but uses the dehumidification stream and event name.
     */
    fun setDehumidification(enabled: Boolean, targetPercent: Int) {
            DehumidificationData(
                enabled = enabled,
                percent = targetPercent
            ).also {
                dehumidificationSubject.onNext(it)
            }

            socketThermostat.channel.accept(
                SetHumidityEvent(
                    eventName = SetHumidityEventNames.SET_DEHUMIDIFICATION,
                    icdId = socketThermostat.icdId,
                    enabled = enabled,
                    targetPercent = targetPercent,
                    successCallback = { event ->
                        Timber.d(event.toString())
                        analyticsWrapper.addEvent("SetDehumidification", mapOf(Pair("enabled", enabled), Pair("percent", targetPercent)))
                    },
                    errorCallback = { error ->
                        Timber.e(error.toString())
                    }
                )
            )
        }

    /**
     * Returns data only when the capability lists at least one type and the state has both enabled
     * and targetPercent; for example, empty types or a missing targetPercent yields null.
     */
    private fun getHumidificationData(): HumidificationData? {
        return socketThermostat.capabilities?.humidityControlCapabilities?.humidification?.let { capability ->
            if (!capability.types.isNullOrEmpty()) {
                socketThermostat.state?.humidityControl?.humidification?.let { state ->
                    if (state.enabled != null && state.targetPercent != null) {
                        // The labelled return exits the whole function; any path that does not
                        // reach it falls through to the null below.
                        return@getHumidificationData HumidificationData(state.enabled, state.targetPercent.toInt())
                    }
                }
            }

            null
        }
    }

    private fun getDehumidificationData(): DehumidificationData? {
        return socketThermostat.capabilities?.humidityControlCapabilities?.dehumidification?.let { capability ->
            if (!capability.types.isNullOrEmpty()) {
                socketThermostat.state?.humidityControl?.dehumidification?.let { state ->
                    if (state.enabled != null && state.targetPercent != null) {
                        return@getDehumidificationData DehumidificationData(state.enabled, state.targetPercent.toInt())
                    }
                }
            }

            null
        }
    }

    /**
     * Falls back to NONE when the state, its humidityControl or its status is null.
     */
    fun getStatus(): HumidityControlStatus {
        socketThermostat.state?.let { state ->
            state.humidityControl?.let { humidityControl ->
                humidityControl.status?.let { status->
                    return@getStatus status
                }
            }
        }

        return HumidityControlStatus.NONE
    }
}
