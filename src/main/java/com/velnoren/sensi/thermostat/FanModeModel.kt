/*
 * Keeps a thermostat's fan mode and circulating-fan setting as reactive state and sends changes
 * over the thermostat's socket channel. Both subjects are seeded from the thermostat's state at
 * construction and merged into viewModelObservable. Each setter logs an analytics event, pushes
 * the requested value into its subject, then queues an event on the channel.
 */
package com.velnoren.sensi.thermostat

import com.common.IAnalyticsWrapper
import com.velnoren.sensi.api.SocketThermostat
import com.velnoren.sensi.api.events.SetCirculatingFanEvent
import com.velnoren.sensi.api.events.SetFanModeEvent
import com.velnoren.sensi.api.models.FanMode
import com.velnoren.sensi.util.observables.RxNullableWrapper
import com.velnoren.sensi.util.observables.toRxNullableWrapper
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class FanModeModel(val socketThermostat: SocketThermostat, override val di: DI): DIAware {
    private val analyticsWrapper by instance<IAnalyticsWrapper>()
    /**
     * Falls back to UNKNOWN when no state or fan mode is reported yet.
     */
    private val fanModeSubject = BehaviorSubject.create<FanMode>().apply {
        onNext(socketThermostat.state?.fanMode ?: FanMode.UNKNOWN)
    }
    /**
     * Holds a wrapped null whenever the enabled flag or the runtime percent is missing; for
     * example, enabled true with no percent gives the null wrapper.
     */
    private val circulatingFanSubject = BehaviorSubject.create<RxNullableWrapper<CirculatingFanValue>>().apply {
        val enabled = socketThermostat.state?.circulatingFan?.enabled
        val percent = socketThermostat.state?.circulatingFan?.runtimePercent

        // Both values are reported by the thermostat
        if ( enabled != null && percent != null) {
            val isCapable = socketThermostat.capabilities?.circulatingFan?.capable.isCapable(CirculatingFanValue(enabled, percent));
            // Emit the result of the capability check
            onNext(isCapable.toRxNullableWrapper())
        } else {
            // Emit null, the values are not available
            onNext(null.toRxNullableWrapper())
        }
    }

    /**
     * autoConnect(0) connects to the subject immediately, and replay(1) hands the latest fan mode
     * to each later subscriber.
     */
    val fanModeObservable = fanModeSubject
        .replay(1)
        .autoConnect(0)

    /**
     * combineLatest waits for both sources; since both are seeded, subscribers get a
     * FanModeViewModel at once.
     */
    val viewModelObservable = Observable.combineLatest(circulatingFanSubject, fanModeObservable,
        BiFunction<RxNullableWrapper<CirculatingFanValue>, FanMode, FanModeViewModel> { circulation, fan ->
            FanModeViewModel(fan, circulation)
        })

    fun setCirculatingFan(enabled: Boolean, percent: Int) {
        analyticsWrapper.addEvent("SetCirculatingFan", mapOf(Pair("enabled", enabled), Pair("percent", percent)))
        // The second callback re-emits the thermostat's reported setting only when both fields are
        // present; otherwise the optimistic value stays.
        val event = SetCirculatingFanEvent(socketThermostat.icdId,
            enabled,
            percent,
            { },
            {
                // Fall back to the value the thermostat reports
                val circulatingFan = socketThermostat.state?.circulatingFan
                val reportedEnabled = circulatingFan?.enabled
                val reportedPercent = circulatingFan?.runtimePercent
                if (reportedEnabled != null && reportedPercent != null) {
                    circulatingFanSubject.onNext(CirculatingFanValue(reportedEnabled, reportedPercent).toRxNullableWrapper())
                }
            }
        )
        // Emitted before the event is sent so observers see the requested setting immediately.
        circulatingFanSubject.onNext(CirculatingFanValue(enabled, percent).toRxNullableWrapper())
        socketThermostat.channel.accept(event)
    }

    fun setMode(fanMode: FanMode) {
        analyticsWrapper.addEvent("SetFanMode", mapOf(Pair("value", fanMode)))
        // Unlike setCirculatingFan, nothing here reverts this optimistic value.
        fanModeSubject.onNext(fanMode)
        socketThermostat.channel.accept(
            SetFanModeEvent(socketThermostat.icdId, fanMode)
        )
    }

    companion object
}
