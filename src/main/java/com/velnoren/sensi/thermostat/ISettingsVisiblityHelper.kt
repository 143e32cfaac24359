/*
 * Read-only enabled flag and target percent for one humidity setting.
 */
package com.velnoren.sensi.thermostat

interface ISettingsVisiblityHelper {
    val enabled: Boolean
    val percent: Int
}
