/*
 * Maps the nullable battery-voltage and signal-strength enums of the REST SensorSummary model to
 * localized, colored labels or to SensorBatteryLevel values. Each mapping is a `when` expression
 * with no else branch, so adding a constant to either enum breaks compilation until it is handled
 * here.
 */
package com.velnoren.shared.sensors

import com.velnoren.shared.ColorDefinitions
import com.velnoren.shared.LocaleDefinitions
import com.velnoren.shared.restclient.models.SensorSummary

fun SensorSummary.BatteryVoltageEnum?.toBatteryLevelString(): ColoredString = when (this) {
    // A missing battery reading is shown as good, in green.
    null, SensorSummary.BatteryVoltageEnum.good -> ColoredString(
        LocaleDefinitions.GOOD.localizedValue,
        ColorDefinitions.GOOD_GREEN
    )
    SensorSummary.BatteryVoltageEnum.replace -> ColoredString(
        LocaleDefinitions.REPLACE.localizedValue,
        ColorDefinitions.WARNING_RED
    )
}

fun SensorSummary.BatteryVoltageEnum?.toSensorBatteryLevel(): SensorBatteryLevel = when (this) {
  // Null falls back to good here too, matching toBatteryLevelString.
  null, SensorSummary.BatteryVoltageEnum.good -> SensorBatteryLevelGood
  SensorSummary.BatteryVoltageEnum.replace -> SensorBatteryLevelReplace
}

/**
 * returns: Sensor signal strength in string
 */
fun SensorSummary.SignalStrengthEnum?.toSignalStrengthString(): ColoredString =
    when (this) {
        // Unlike battery, a missing signal reading maps to the worst case, poor in red.
        null,
        SensorSummary.SignalStrengthEnum.poor -> ColoredString(
            LocaleDefinitions.POOR.localizedValue,
            ColorDefinitions.WARNING_RED
        )
        SensorSummary.SignalStrengthEnum.weak -> ColoredString(
            LocaleDefinitions.WEAK.localizedValue,
            ColorDefinitions.CAUTION_YELLOW
        )
        SensorSummary.SignalStrengthEnum.good -> ColoredString(
            LocaleDefinitions.GOOD.localizedValue,
            ColorDefinitions.GOOD_GREEN
        )
    }
