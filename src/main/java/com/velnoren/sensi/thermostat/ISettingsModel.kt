/*
 * Holds a thermostat's device settings. These cover humidity and time display, backlight, early
 * start, keypad lockout, AC protection, temperature offset, display scale, hold mode, and cycle
 * rates and boosts for cool, heat and aux. Most readable values have a matching setter. Events
 * from changes arrive on networkObservable as IEvent values of any type.
 */
package com.velnoren.sensi.thermostat

import com.velnoren.sensi.api.HoldModes
import com.velnoren.sensi.api.events.CycleRates
import com.velnoren.sensi.api.events.IEvent

import io.reactivex.Observable

interface ISettingsModel {
    val networkObservable : Observable<IEvent<*,*>>

    val displayHumidity : Boolean?
    val continuousBacklight : Boolean?
    val earlyStart : Boolean?
    val keypadLockout : Boolean?
    val acProtection : Boolean?
    val tempOffset : Int?
    val displayScale : String?
    val holdMode : HoldModes
    val displayTime : Boolean?
    val coolCycleRate : String?
    val heatCycleRate : String?
    val auxCycleRate : String?
    val coolBoost : Boolean?
    val heatBoost : Boolean?
    val auxBoost : Boolean?


    fun setDisplayHumidity(value : Boolean)
    fun setContinuousBacklight(value: Boolean)
    fun setEarlyStart(value: Boolean)
    fun setKeypadLockout(value: Boolean)
    fun setACProtection(value: Boolean)
    fun setTemperatureOffset(value: Int)
    fun setDisplayScale(value: String)
    /**
     * Hold mode can only be switched off here, and no setter picks another hold mode.
     */
    fun setHoldModeOff()
    fun setDisplayTime(value: Boolean)
    /**
     * Cycle rates are set as CycleRates values but read back as nullable Strings.
     */
    fun setCoolCycleRate(value: CycleRates)
    fun setHeatCycleRate(value: CycleRates)
    fun setAuxCycleRate(value: CycleRates)
    fun setCoolBoost(value: Boolean)
    fun setHeatBoost(value: Boolean)
    fun setAuxBoost(value: Boolean)
}
