/*
 * Wraps a SocketThermostat so a settings screen can read and change thermostat settings. Reads go
 * through capability-gated getters that return a state value only when the matching capability
 * flag is true, and null otherwise. Writes build an event carrying the thermostat's icdId and pass
 * it through sendEvent to the socket's channel. Offsets and setpoint limits also keep a
 * BehaviorSubject that each setter updates before sending, so observers see the new value at once.
 * The offset setters also hand their event a callback that republishes the offsets from state.
 */
package com.velnoren.sensi.thermostat

import com.common.IAnalyticsWrapper
import com.velnoren.sensi.api.SocketThermostat
import com.velnoren.sensi.api.events.CycleRateSettingEvent
import com.velnoren.sensi.api.events.CycleRateTypes
import com.velnoren.sensi.api.events.CycleRates
import com.velnoren.sensi.api.events.IEvent
import com.velnoren.sensi.api.events.SetDisplayScaleEvent
import com.velnoren.sensi.api.events.SetHoldModeOffEvent
import com.velnoren.sensi.api.events.SetHumidityOffsetEvent
import com.velnoren.sensi.api.events.SetSettingEvent
import com.velnoren.sensi.api.events.SetSettingsEventNames
import com.velnoren.sensi.api.events.SetTemperatureLimitEvent
import com.velnoren.sensi.api.events.SetTemperatureOffsetEvent
import com.velnoren.sensi.api.models.HoldModes
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

// Yields the value only when the capability flag is explicitly true.
fun <T> Boolean?.isCapable(value: T?): T? = value.takeIf { this == true }

/**
 * Returns false for a null receiver; otherwise true when any cycle-rate getter is non-null. For
 * example, capabilities.coolCycleRate true with state.coolCycleRate set gives true even if heat
 * and aux are unsupported.
 */
fun SettingsModel?.isCycleRateCapable(): Boolean =
    this?.heatCycleRate != null || this?.coolCycleRate != null || this?.auxCycleRate != null

class SettingsModel(val socketThermostat: SocketThermostat, override val di: DI) : DIAware {
    /**
     * Every setter below routes its event through here, so this is the single point where events
     * reach socketThermostat.channel.
     */
    fun sendEvent(event: IEvent<*, *>) {
        socketThermostat.channel.accept(event)
    }

    /**
     * Seeded once at construction, so an offset whose capability flag is not true starts as null.
     * Later state changes reach the stream only through the setters and their callbacks.
     */
    private val offsetsStream =
        BehaviorSubject.createDefault(
            Offsets(
                socketThermostat.capabilities?.tempOffset.isCapable(socketThermostat.state?.tempOffset),
                socketThermostat.capabilities?.humidityOffset.isCapable(socketThermostat.state?.humidityOffset)
            )
        )

    /**
     * Exposed as Observable so callers cannot push values; as a BehaviorSubject it replays the
     * latest Offsets to each new subscriber.
     */
    val offsetsObservable: Observable<Offsets> get() = offsetsStream

    fun setTemperatureOffset(value: Int) {
        // Published before the event is sent so observers get the new value at once. The humidity
        // half comes from state without the capability check used in the seed.
        offsetsStream.onNext(Offsets(value, socketThermostat.state?.humidityOffset))
        // The last lambda rebuilds Offsets from current state, replacing the optimistic value
        // whenever the event invokes it.
        sendEvent(
            SetTemperatureOffsetEvent(
                socketThermostat.icdId,
                value,
                { false },
                { offsetsStream.onNext(Offsets(socketThermostat.state?.tempOffset, socketThermostat.state?.humidityOffset)) }
            )
        )
    }

    fun setHumidityOffset(value: Int) {
        offsetsStream.onNext(Offsets(socketThermostat.state?.tempOffset, value))
        // Mirrors setTemperatureOffset, but passes { true } where that method passes { false }.
        sendEvent(
            SetHumidityOffsetEvent(
                socketThermostat.icdId, value, { true },
                { offsetsStream.onNext(Offsets(socketThermostat.state?.tempOffset, socketThermostat.state?.humidityOffset)) }
            )
        )
    }

    /**
     * Unlike offsets, the limits are seeded straight from state with no capability check.
     */
    private val setpointLimitsStream =
        BehaviorSubject.createDefault(
            SetpointLimits(
                socketThermostat.state?.heatMaxTemp,
                socketThermostat.state?.coolMinTemp
            )
        )

    val setpointLimitsObservable: Observable<SetpointLimits> get() = setpointLimitsStream

    fun setCoolMinTemp(value: Int) {
        setpointLimitsStream.onNext(SetpointLimits(socketThermostat.state?.heatMaxTemp, value))
        // The scale falls back to "f" when state or its displayScale is null. It is read from
        // state directly rather than through the gated displayScale getter.
        sendEvent(
            SetTemperatureLimitEvent(
                socketThermostat.icdId,
                value,
                socketThermostat.state?.displayScale ?: "f",
                SetSettingsEventNames.SET_COOL_MIN_TEMP
            )
        )
    }

    fun setHeatMaxTemp(value: Int) {
        setpointLimitsStream.onNext(SetpointLimits(value, socketThermostat.state?.coolMinTemp))
        sendEvent(
            SetTemperatureLimitEvent(
                socketThermostat.icdId,
                value,
                socketThermostat.state?.displayScale ?: "f",
                SetSettingsEventNames.SET_HEAT_MAX_TEMP
            )
        )
    }

    /**
     * Touches no stream, so the displayScale getter keeps returning the old state value until
     * state itself changes.
     */
    fun setDisplayScale(value: String) = sendEvent(SetDisplayScaleEvent(socketThermostat.icdId, value))

    fun setCoolBoost(value: Boolean) =
        sendEvent(SetSettingEvent(socketThermostat.icdId, value, SetSettingsEventNames.SET_COOL_BOOST))

    fun setHeatBoost(value: Boolean) =
        sendEvent(SetSettingEvent(socketThermostat.icdId, value, SetSettingsEventNames.SET_HEAT_BOOST))

    fun setAuxBoost(value: Boolean) =
        sendEvent(SetSettingEvent(socketThermostat.icdId, value, SetSettingsEventNames.SET_AUX_BOOST))

    fun setACProtection(value: Boolean) =
        sendEvent(SetSettingEvent(socketThermostat.icdId, value, SetSettingsEventNames.SET_AC_PROTECTION))

    /**
     * The cycle-rate setters take a CycleRates value while the matching getters return a String,
     * and none of these setters update a stream.
     */
    fun setHeatCycleRate(value: CycleRates) =
        sendEvent(CycleRateSettingEvent(socketThermostat.icdId, value, CycleRateTypes.HEAT))

    fun setCoolCycleRate(value: CycleRates) =
        sendEvent(CycleRateSettingEvent(socketThermostat.icdId, value, CycleRateTypes.COOL))

    fun setAuxCycleRate(value: CycleRates) =
        sendEvent(CycleRateSettingEvent(socketThermostat.icdId, value, CycleRateTypes.AUX))

    fun setEarlyStart(value: Boolean) =
        sendEvent(SetSettingEvent(socketThermostat.icdId, value, SetSettingsEventNames.SET_EARLY_START))

    fun setDisplayHumidity(value: Boolean) =
        sendEvent(SetSettingEvent(socketThermostat.icdId, value, SetSettingsEventNames.SET_DISPLAY_HUMIDITY))

    fun setDisplayTime(value: Boolean) =
        sendEvent(SetSettingEvent(socketThermostat.icdId, value, SetSettingsEventNames.SET_DISPLAY_TIME))

    fun setKeypadLockout(value: Boolean) =
        sendEvent(SetSettingEvent(socketThermostat.icdId, value, SetSettingsEventNames.SET_KEYPAD_LOCKOUT))

    fun setContinuousBacklight(value: Boolean) =
        sendEvent(SetSettingEvent(socketThermostat.icdId, value, SetSettingsEventNames.SET_CONTINUOUS_BACKLIGHT))

    fun setHoldModeOff() = sendEvent(SetHoldModeOffEvent(socketThermostat.icdId))

    private val analyticsWrapper: IAnalyticsWrapper by instance()

    /**
     * A boost counts whenever its getter is non-null. For example, capabilities.boost.heat true
     * with state.heatBoost false makes heatBoost false but this check true.
     */
    fun isBoostCapable(): Boolean {
        return heatBoost != null || coolBoost != null || auxBoost != null
    }

    /**
     * Reads the subject rather than state, so it reflects an optimistic value from setHeatMaxTemp
     * or setCoolMinTemp before state catches up.
     */
    val heatMaxTemp: Int? get() = setpointLimitsStream.value?.heat

    val coolMinTemp: Int? get() = setpointLimitsStream.value?.cool

    /**
     * This getter and the ones below recompute on each access. Each returns null when its flag is
     * missing or false, or when the state value is null.
     */
    val displayScale: String? get() = socketThermostat.capabilities?.displayScale.isCapable(socketThermostat.state?.displayScale)

    val coolBoost: Boolean? get() = socketThermostat.capabilities?.boost?.cool.isCapable(socketThermostat.state?.coolBoost)

    val heatBoost: Boolean? get() = socketThermostat.capabilities?.boost?.heat.isCapable(socketThermostat.state?.heatBoost)

    val auxBoost: Boolean? get() = socketThermostat.capabilities?.boost?.aux.isCapable(socketThermostat.state?.auxBoost)

    val acProtection: Boolean? get() = socketThermostat.capabilities?.compressorLockout.isCapable(socketThermostat.state?.compressorLockout)

    val heatCycleRate: String? get()= socketThermostat.capabilities?.heatCycleRate.isCapable(socketThermostat.state?.heatCycleRate)

    val coolCycleRate: String? get()= socketThermostat.capabilities?.coolCycleRate.isCapable(socketThermostat.state?.coolCycleRate)

    val auxCycleRate: String? get()= socketThermostat.capabilities?.auxCycleRate.isCapable(socketThermostat.state?.auxCycleRate)

    val earlyStart: Boolean? get()= socketThermostat.capabilities?.earlyStart.isCapable(socketThermostat.state?.earlyStart)

    val displayHumidity: Boolean? get()= socketThermostat.capabilities?.displayHumidity.isCapable(socketThermostat.state?.displayHumidity)

    val displayTime: Boolean? get()= socketThermostat.capabilities?.displayTime.isCapable(socketThermostat.state?.displayTime)

    val keypadLockout: Boolean? get() = socketThermostat.capabilities?.keypadLockout.isCapable(socketThermostat.state?.keypadLockout)

    val continuousBacklight: Boolean? get() = socketThermostat.capabilities?.continuousBacklight.isCapable(socketThermostat.state?.continuousBacklight)

    /**
     * The state value is passed to HoldModes.get even when it is null.
     */
    val holdMode get() = HoldModes.get(socketThermostat.state?.holdMode)

    companion object
}
