/*
 * Supplies a thermostat's setpoint limits and default cool and heat setpoints that fit them. At
 * construction it zips the thermostat's settings with its capabilities on the given scheduler and
 * stores the combined limits in a volatile field. getSetpointLimits returns those limits once
 * stored, and fixed scale defaults until then. getCoolHeatInsideOfLimits clamps the scale's
 * default setpoints to whichever limits are current, so its answer can change once loading
 * finishes.
 */
package com.velnoren.sensi.thermostat

import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.thermostat.capabilities.CapabilitiesRepos
import com.velnoren.sensi.thermostat.capabilities.CapabilitiesReposData
import com.velnoren.sensi.thermostat.settings.SettingsRepos
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.kodein.type.generic
import unnamed.directDi

/**
 * Fallback bounds used until loaded limits arrive, with starting setpoints for
 * getCoolHeatInsideOfLimits. The fallbacks keep the SetpointLimitSetting dead band default of 2.
 */
private const val MAX_COOL_FAHRENHEIT_SETPOINT = 99
private const val MIN_COOL_FAHRENHEIT_SETPOINT = 50
private const val MAX_HEAT_FAHRENHEIT_SETPOINT = 99
private const val MIN_HEAT_FAHRENHEIT_SETPOINT = 50
private const val DEFAULT_FAHRENHEIT_SETPOINT_COOL = 75
private const val DEFAULT_FAHRENHEIT_SETPOINT_HEAT = 65
private const val MAX_COOL_CELSIUS_SETPOINT = 37
private const val MIN_COOL_CELSIUS_SETPOINT = 10
private const val MAX_HEAT_CELSIUS_SETPOINT = 37
private const val MIN_HEAT_CELSIUS_SETPOINT = 10
private const val DEFAULT_CELSIUS_SETPOINT_COOL = 24
private const val DEFAULT_CELSIUS_SETPOINT_HEAT = 18

class SettingsAndCapabilitiesModel(
    icdId: String,
    private val scale: String,
    settingsRepos: SettingsRepos = SensiApplication.directDi().Instance(generic<SettingsRepos>(), null),
    capabilitiesRepos: CapabilitiesRepos = SensiApplication.directDi().Instance(generic<CapabilitiesRepos>(), null),
    scheduler: Scheduler = Schedulers.computation()
) : SettingsAndCapabilities {

    // Limits reported by the thermostat, null until they have been loaded
    @Volatile
    private var loadedSetpointLimits: SetpointLimitSetting? = null

    init {
        // Disposed from doFinally when the zipped stream terminates, so nothing stays subscribed
        // after the single load.
        val compositeDisposable = CompositeDisposable()
        // zip waits for one item from each source. Failed capabilities lookups are skipped. On
        // error, the limits stay at the scale defaults.
        compositeDisposable.add(
            Observable.zip(
                settingsRepos.getSettings(icdId)
                    .toObservable(),

                capabilitiesRepos.getCapabilities(icdId)
                    .ofType(CapabilitiesReposData::class.java)
                    .map { it.dto },
                { settings, capabilityLimits ->
                    SetpointLimitSetting(
                        minHeatSetpointCap = capabilityLimits.minHeatSetpoint,
                        maxHeatSetpointSetting = settings.heatMaxTemp,
                        maxCoolSetpointCap = capabilityLimits.maxCoolSetpoint,
                        minCoolSetpointSetting = settings.coolMinTemp,
                        deadBand = settings.deadband
                    )
                }
            ).subscribeOn(scheduler)
                .observeOn(scheduler)
                .doFinally { compositeDisposable.dispose() }
                .subscribe(
                    { loadedSetpointLimits = it },
                    Consumer<Throwable> { error -> error.printStackTrace() })
        )
    }

    /**
     * The field is read once, so a value written on the scheduler thread is returned whole. Before
     * loading, each call builds a new default object.
     */
    override fun getSetpointLimits(): SetpointLimitSetting {
        loadedSetpointLimits?.let { return it }
        // Only "f", in either case, selects Fahrenheit; any other scale, including an empty one,
        // gets the Celsius bounds.
        return if ("f".equals(scale, ignoreCase = true)) {
            SetpointLimitSetting(
                minHeatSetpointCap = MIN_HEAT_FAHRENHEIT_SETPOINT,
                minCoolSetpointSetting = MIN_COOL_FAHRENHEIT_SETPOINT,
                maxHeatSetpointSetting = MAX_HEAT_FAHRENHEIT_SETPOINT,
                maxCoolSetpointCap = MAX_COOL_FAHRENHEIT_SETPOINT
            )
        } else {
            SetpointLimitSetting(
                minHeatSetpointCap = MIN_HEAT_CELSIUS_SETPOINT,
                minCoolSetpointSetting = MIN_COOL_CELSIUS_SETPOINT,
                maxHeatSetpointSetting = MAX_HEAT_CELSIUS_SETPOINT,
                maxCoolSetpointCap = MAX_COOL_CELSIUS_SETPOINT
            )
        }
    }

    /**
     * Example with Fahrenheit fallbacks: cool 75 lies in 50..99, heat 65 lies in 50..99, and 75 -
     * 65 = 10 is at least 2, so the result is (75, 65).
     */
    override fun getCoolHeatInsideOfLimits(): Pair<Int, Int> {
        var cool: Int = if ("f".equals(scale, ignoreCase = true)) {
            DEFAULT_FAHRENHEIT_SETPOINT_COOL
        } else {
            DEFAULT_CELSIUS_SETPOINT_COOL
        }

        var heat: Int = if ("f".equals(scale, ignoreCase = true)) {
            DEFAULT_FAHRENHEIT_SETPOINT_HEAT
        } else {
            DEFAULT_CELSIUS_SETPOINT_HEAT
        }

        // Ensure coolsetpoint is within bounds.
        val setpointLimitSetting = getSetpointLimits()
        // An out-of-range cool value becomes the minimum cool setting, even when it lies above the
        // maximum.
        if (!IntRange(
                setpointLimitSetting.minCoolSetpointSetting,
                setpointLimitSetting.maxCoolSetpointCap
            ).contains(cool)
        ) {
            cool = setpointLimitSetting.minCoolSetpointSetting
        }

        // Ensure heatsetpoint is within bounds.
        if (!IntRange(setpointLimitSetting.minHeatSetpointCap, setpointLimitSetting.maxHeatSetpointSetting).contains(
                heat
            )
        ) {
            // An out-of-range heat value becomes the maximum heat setting, even when it lies below
            // the minimum.
            heat = setpointLimitSetting.maxHeatSetpointSetting
        }

        // Move the heat setpoint the minimum amount needed to keep the dead band between the setpoints.
        if (cool - heat < setpointLimitSetting.deadBand) {
            // Picks the highest allowed heat at most cool minus deadBand. Example: heat range
            // 68..80 sets heat to 80, cool is 75, and the gap of -5 is less than 2, so heat
            // becomes 73. If no heat value in range fits, last throws NoSuchElementException.
            heat = IntRange(setpointLimitSetting.minHeatSetpointCap, setpointLimitSetting.maxHeatSetpointSetting)
                .last { it <= cool - setpointLimitSetting.deadBand }
        }
        // Returns cool first and heat second.
        return cool to heat
    }
}
