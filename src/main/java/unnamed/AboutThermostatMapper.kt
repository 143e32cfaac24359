/*
 * Turns a thermostat and one extra argument into data for the About Thermostat screen, with the
 * branch fixed at construction by which. When which is 0 the argument must be an IThermostatInfo,
 * and the result is either ErrorViewData or an InfoViewData built from the info, the battery
 * voltage, the equipment capabilities and the Wi-Fi quality. For any other value the argument is
 * cast to Long, and the result is a formatted uptime string measured from the last demand start.
 * Missing text values fall back to the view model's unavailableText, while a missing battery
 * voltage leaves the battery status null.
 */
package unnamed

import com.velnoren.sensi.R
import com.velnoren.sensi.api.models.IndoorEquipmentTypes
import com.velnoren.sensi.api.models.OutdoorEquipmentTypes
import com.velnoren.sensi.settings.aboutthermostat.AboutThermostatViewModel
import com.velnoren.sensi.settings.aboutthermostat.BatteryStatus
import com.velnoren.sensi.settings.aboutthermostat.ErrorViewData
import com.velnoren.sensi.settings.aboutthermostat.InfoViewData
import com.velnoren.sensi.settings.aboutthermostat.WifiConnectionQuality
import com.velnoren.sensi.thermostat.ConnectionStatus
import com.velnoren.sensi.thermostat.DemandStatus
import com.velnoren.sensi.thermostat.IThermostatInfo
import com.velnoren.sensi.thermostat.Info
import com.velnoren.sensi.thermostat.Thermostat
import org.joda.time.DateTime
import org.joda.time.Period

/**
 * The view model supplies every fallback string (unavailableText) and both formatters
 * (decimalFormat and uptimeFormatter) used below.
 */
class AboutThermostatMapper(
    private val aboutThermostatViewModel: AboutThermostatViewModel,
    private val which: Int
) : Function2<Thermostat, Any, Any?>
{
    /**
     * The expected type of p2 depends on which, so passing the wrong type throws
     * ClassCastException at the cast.
     */
    override fun invoke(thermostat: Thermostat, p2: Any): Any?
    {
        // Only 0 selects the info branch; every other value, negative ones included, takes the
        // uptime branch.
        when (which)
        {
            0 ->
            {
                val unavailableText = aboutThermostatViewModel.unavailableText
                val thermostatInfo = p2 as IThermostatInfo
                return when (thermostatInfo)
                {
                    // This compares by equals against a freshly constructed Info(), so any info
                    // equal to that default yields ErrorViewData instead of details.
                    Info() ->
                    {
                        ErrorViewData()
                    }
                    else ->
                    {
                        // Each field falls back on its own, so partial info still renders with
                        // only the missing entries replaced.
                        val macAddress =
                            thermostatInfo.wifiMacAddress ?: unavailableText
                        val firmwareVersion =
                            thermostatInfo.images?.firmwareVersion
                                ?: unavailableText
                        val modelNumber =
                            thermostatInfo.modelNumber ?: unavailableText
                        // This stays null when batteryVoltage is null, and InfoViewData receives
                        // that null.
                        var batteryStatus: BatteryStatus? = null
                        val batteryVoltage = thermostat.batteryVoltage
                        val hasCWire = thermostat.hasCWire
                        batteryVoltage?.let { voltage ->
                            val formattedVoltage =
                                aboutThermostatViewModel.decimalFormat.format(
                                    voltage
                                )
                            // Only voltages strictly above 2.7 get the default status. Exactly 2.7
                            // or lower gets the bad-status string and red color, and the last flag
                            // is true only without a C wire. For example, 2.9 gives the default
                            // status, and 2.5 with hasCWire false gives the red status with the
                            // flag true.
                            batteryStatus =
                                when
                                {
                                    voltage > 2.7 ->
                                    {
                                        BatteryStatus(formattedVoltage)
                                    }
                                    else ->
                                    {
                                        BatteryStatus(
                                            formattedVoltage,
                                            R.string.battery_voltage_bad_status,
                                            R.color.warning_red,
                                            !hasCWire
                                        )
                                    }
                                }
                        }

                        // Only ELECTRIC and GAS map to their own strings; any other value shows
                        // unknown.
                        val indoorEquipmentString =
                            when (
                            thermostat
                                .capabilitiesModel
                                .capabilitiesInfo.indoorEquipment
                        )
                            {
                                IndoorEquipmentTypes.ELECTRIC ->
                                {
                                    R.string.install_furnace_type_electrc
                                }
                                IndoorEquipmentTypes.GAS ->
                                {
                                    R.string.install_furnace_type_gas
                                }
                                else ->
                                {
                                    R.string.unknown
                                }
                            }
                        // Converting through toInt drops any fractional part before the number
                        // becomes text, and a null stage count shows unavailableText.
                        val indoorStageString =
                            thermostat.capabilitiesModel.capabilitiesInfo.indoorStages?.toInt()?.toString()
                                ?: aboutThermostatViewModel.unavailableText
                        // Only AC and HEATPUMP map to their own strings; any other value shows
                        // unknown.
                        val outdoorEquipmentString =
                            when (
                            thermostat
                                .capabilitiesModel
                                .capabilitiesInfo
                                .outdoorEquipment
                        )
                            {
                                OutdoorEquipmentTypes.AC ->
                                {
                                    R.string.ac
                                }
                                OutdoorEquipmentTypes.HEATPUMP ->
                                {
                                    R.string.heat_pump
                                }
                                else ->
                                {
                                    R.string.unknown
                                }
                            }
                        val outdoorStageString =
                            thermostat.capabilitiesModel.capabilitiesInfo.outdoorStages?.toInt()?.toString()
                                ?: aboutThermostatViewModel.unavailableText
                        // 1–20 is shown as poor in red and 21–29 as low in yellow. 30–99 is shown
                        // as-is with the default styling, and 100 or more is capped to "99". Zero
                        // and negatives are shown as "0", poor, in red. For example, 25 gives "25"
                        // marked low, and 150 gives "99".
                        val wifiStrength =
                            when (thermostat.wifiConnectionQuality)
                            {
                                in 1..20 ->
                                {
                                    WifiConnectionQuality(
                                        thermostat.wifiConnectionQuality.toString(),
                                        R.string.poor,
                                        R.color.warning_red
                                    )
                                }
                                in 21..29 ->
                                {
                                    WifiConnectionQuality(
                                        thermostat.wifiConnectionQuality.toString(),
                                        R.string.low,
                                        R.color.caution_yellow
                                    )
                                }
                                in 30..99 ->
                                {
                                    WifiConnectionQuality(
                                        thermostat.wifiConnectionQuality.toString()
                                    )
                                }
                                in 100..Int.MAX_VALUE ->
                                {
                                    WifiConnectionQuality("99")
                                }
                                else ->
                                {
                                    WifiConnectionQuality(
                                        "0",
                                        R.string.poor,
                                        R.color.warning_red
                                    )
                                }
                            }

                        // Arguments are positional, so their order must match InfoViewData's
                        // constructor.
                        InfoViewData(
                            macAddress,
                            firmwareVersion,
                            modelNumber,
                            batteryStatus,
                            indoorEquipmentString,
                            indoorStageString,
                            outdoorEquipmentString,
                            outdoorStageString,
                            wifiStrength
                        )
                    }
                }

            }
            else ->
            {
                // A p2 that is not a Long throws here.
                val interval = p2 as Long
                // With no recorded lastStart the whole branch returns unavailableText.
                return thermostat.demandModel.lastStart?.let()
                {
                    // An offline thermostat discards the start time, so no uptime is shown.
                    val dateTime: DateTime? = when (
                        thermostat.connectionStatus
                    ) {
                        ConnectionStatus.OFFLINE -> null
                        else -> it
                    }

                    // The start time is kept only while demandStatus is anything other than NONE.
                    dateTime?.let { lastHeatStart ->
                        val isHeatDemandActive =
                            thermostat.demandModel.demandStatus != DemandStatus.NONE
                        if (isHeatDemandActive) lastHeatStart else null
                    }?.let {
                        // Elapsed time runs from the start to the current clock; a start 90
                        // minutes ago prints a period of 1 hour 30 minutes.
                        aboutThermostatViewModel.uptimeFormatter.print(
                            Period(
                                it,
                                DateTime.now()
                            )
                        )
                    } ?: run {
                        // This is reached when the thermostat is offline or has no active demand.
                        aboutThermostatViewModel.unavailableText
                    }
                } ?: aboutThermostatViewModel.unavailableText


            }

        }
    }
}
