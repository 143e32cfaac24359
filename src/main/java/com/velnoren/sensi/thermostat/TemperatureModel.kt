/*
 * Holds a thermostat's cool and heat setpoints and emits every change through one subject per
 * setpoint. Views read the latest value from replaying observables, and networkObservable turns
 * non-null values into HeatTemperatureEvent or CoolTemperatureEvent objects. The step methods keep
 * each setpoint inside ranges taken from the thermostat's state or capabilities and do nothing
 * while the mode is OFF. In AUTO mode they move the other setpoint so that heat plus deadband
 * stays at or below cool. The starting values come from socketThermostat.state, and
 * setOperatingMode changes which rules apply to later steps.
 */
package com.velnoren.sensi.thermostat

import com.common.IAnalyticsWrapper
import com.velnoren.sensi.api.SocketThermostat
import com.velnoren.sensi.api.events.CancelIntendedEvent
import com.velnoren.sensi.api.events.IIntendedEvent
import com.velnoren.sensi.api.events.SetTemperatureErrorResponse
import com.velnoren.sensi.api.events.SetTemperatureSuccess
import com.velnoren.sensi.api.models.OperatingMode
import com.velnoren.sensi.util.observables.RxNullableWrapper
import com.velnoren.sensi.util.observables.toRxNullableWrapper
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class TemperatureModel(
        val socketThermostat: SocketThermostat, override val di: DI,
        var coolTemp: Int? = socketThermostat.state?.currentCoolTemp,
        var heatTemp: Int? = socketThermostat.state?.currentHeatTemp,
        private var operatingMode: OperatingMode? = socketThermostat.state?.operatingMode
        ) : DIAware {

    private val heatSubject = PublishSubject.create<RxNullableWrapper<Int>>()
    private val coolSubject = PublishSubject.create<RxNullableWrapper<Int>>()
    private val cancelSubject = PublishSubject.create<CancelIntendedEvent>()

    /**
     * Used to bind to the views we care about.
     */
    val heatObservable: Observable<RxNullableWrapper<Int>> = heatSubject.replay(1).autoConnect(0)
    /**
     * replay(1).autoConnect(0) connects at once, so the value emitted in init is cached and handed
     * to views that subscribe later.
     */
    val coolObservable: Observable<RxNullableWrapper<Int>> = coolSubject.replay(1).autoConnect(0)

    /**
     * Used to deliver cancel events. This does not cancel the subjects.
     */
    private val cancelEvents: PublishSubject<CancelIntendedEvent> = cancelSubject

    /**
     * The multiplexed network events, either a success or error resulting from an attempted api call.
     */
    val networkObservable: Observable<IIntendedEvent<SetTemperatureSuccess, SetTemperatureErrorResponse>> = Observable.merge(heatSubject
            .filter { it.item != null }
            .map { HeatTemperatureEvent(this, it) },
            coolSubject
                    .filter { it.item != null }
                    .map { CoolTemperatureEvent(this, it) })

    /**
     * These seeds may wrap null. Views get them through the replays, but networkObservable reads
     * the raw PublishSubjects, which cannot have subscribers yet, so the seeds never become
     * network events.
     */
    init {
        heatSubject.onNext(heatTemp.toRxNullableWrapper())
        coolSubject.onNext(coolTemp.toRxNullableWrapper())
    }

    /**
     * Resolved lazily from di on first access.
     */
    val analyticsWrapper: IAnalyticsWrapper by instance()

    /**
     * Falls back to "f" when the state or its displayScale is missing.
     */
    val scale: String
        get() = socketThermostat.state?.displayScale ?: "f"

    val deadband: Int?
        get() = socketThermostat.state?.deadband?.toInt()

    /**
     * Inclusive range. The lower bound prefers the state's coolMinTemp, then the capability
     * minimum, then 50. The upper bound is the capability maximum, or 99.
     */
    fun getCoolTemperatureRange(): IntRange = IntRange(
            socketThermostat.state?.coolMinTemp
                    ?: socketThermostat.capabilities?.minCoolSetpoint ?: 50,
            socketThermostat.capabilities?.maxCoolSetpoint ?: 99)

    /**
     * Here the state's heatMaxTemp takes priority for the upper bound, while the lower bound comes
     * only from capabilities, or 50.
     */
    fun getHeatTemperatureRange(): IntRange = IntRange(
            socketThermostat.capabilities?.minHeatSetpoint ?: 50,
            socketThermostat.state?.heatMaxTemp ?: socketThermostat.capabilities?.maxHeatSetpoint
            ?: 99)

    val cancelEventObservable: Observable<CancelIntendedEvent>
        get() {
            return cancelEvents
        }

    /**
     * One stop shop for updating cool temperature whenever we use the increase / decrease
     */
    fun publishCoolTemperature() {
        // A null setpoint publishes nothing.
        coolTemp?.let { coolSubject.onNext(it.toRxNullableWrapper()) }
    }

    /**
     * One stop shop for updating heat temperature whenever we use the increase / decrease
     */
    fun publishHeatTemperature() {
        heatTemp?.let { heatSubject.onNext(it.toRxNullableWrapper()) }
    }

    fun decreaseCoolTemperature() {
        coolTemp?.let {
            val newCoolTemp = it - 1
            if (operatingMode != OperatingMode.OFF && getCoolTemperatureRange().contains(newCoolTemp)) {
                if (operatingMode == OperatingMode.AUTO) {
                    // A missing heat setpoint becomes 0, and 0 counts as unset, so the deadband
                    // check is skipped.
                    val heatTemp = heatTemp ?: 0
                    // Example: heat 70, deadband 2, cool 72. The new cool of 71 is below 70+2, so
                    // heat has to drop to 69.
                    if (heatTemp.plus(deadband ?: 0) > newCoolTemp && newCoolTemp != 0 && heatTemp != 0) {
                        val newHeatTemp = newCoolTemp - (deadband ?: 0)

                        // If the lowered heat would leave its range, neither setpoint changes, and
                        // the return below still runs.
                        if (getHeatTemperatureRange().contains(newHeatTemp)) {
                            coolTemp = newCoolTemp
                            publishCoolTemperature()

                            this@TemperatureModel.heatTemp = newHeatTemp
                            publishHeatTemperature()

                        }
                        // updates and subsequently matches deadband to newCoolTemp
                        return
                    }
                }
                coolTemp = newCoolTemp
                publishCoolTemperature()
            }
        }
    }

    fun decreaseHeatTemperature() {
        heatTemp?.let {
            val newHeatTemp = it - 1
            if (operatingMode != OperatingMode.OFF && getHeatTemperatureRange().contains(newHeatTemp)) {
                // Lowering heat only widens the gap to cool, so no deadband check is needed.
                heatTemp = heatTemp?.minus(1)
                publishHeatTemperature()
            }
        }
    }

    fun increaseCoolTemperature() {
        coolTemp?.let {
            val newCoolTemp = it + 1
            if (operatingMode != OperatingMode.OFF && getCoolTemperatureRange().contains(newCoolTemp)) {
                // Raising cool only widens the gap to heat, so no deadband check is needed.
                coolTemp = coolTemp?.plus(1)
                publishCoolTemperature()
            }
        }
    }

    fun increaseHeatTemperature() {
        heatTemp?.let {
            val newHeatTemp = it + 1
            if (operatingMode != OperatingMode.OFF && getHeatTemperatureRange().contains(newHeatTemp)) {

                if (operatingMode == OperatingMode.AUTO) {
                    val coolTemp = coolTemp ?: 0
                    // Example: cool 72, heat 70, deadband 2. The new heat of 71 plus 2 is 73,
                    // which is above 72, so cool rises to 73 if that is in range. Otherwise
                    // nothing changes.
                    if (newHeatTemp + (deadband ?: 0) > coolTemp && coolTemp != 0 && newHeatTemp != 0) {
                        val newCoolTemp = newHeatTemp + (deadband ?: 0)
                        if (getCoolTemperatureRange().contains(newCoolTemp)) {
                            heatTemp = newHeatTemp
                            publishHeatTemperature()

                            this@TemperatureModel.coolTemp = newCoolTemp
                            publishCoolTemperature()
                        }
                        return
                    }
                }

                heatTemp = newHeatTemp
                publishHeatTemperature()
            }
        }
    }

    /**
     * Publishes nothing. Only later step calls see the new mode.
     */
    fun setOperatingMode(mode: OperatingMode) {
        operatingMode = mode
    }

    fun getIcd(): String = socketThermostat.icdId
}
