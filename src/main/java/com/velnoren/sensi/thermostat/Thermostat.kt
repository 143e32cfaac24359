/*
 * Wraps one SocketThermostat snapshot as a dashboard list item and splits it into per-concern
 * models, each built by a constructor default from that same snapshot; the controlModel default
 * also takes the registration model built just before it. Plain vals in the body copy state once
 * at construction, while the getters re-read socketThermostat on every access. A subscription
 * opened at construction passes system modes from modeModel to temperatureModel until dispose is
 * called.
 */
package com.velnoren.sensi.thermostat

import com.velnoren.sensi.R
import com.velnoren.sensi.api.Network
import com.velnoren.sensi.api.SocketThermostat
import com.velnoren.sensi.api.events.DeleteThermostatEvent
import com.velnoren.sensi.api.models.OperatingMode
import com.velnoren.sensi.api.models.OutdoorSensor
import com.velnoren.sensi.dashboard.IListItem
import io.reactivex.disposables.Disposable
import org.kodein.di.DI
import org.kodein.di.DIAware
import java.util.Locale

data class Thermostat(
    var socketThermostat: SocketThermostat,
    override val di: DI,
    val network: Network? = null,
    val thermostatRegistrationModel: ThermostatRegistrationModel = ThermostatRegistrationModel(socketThermostat.registration, socketThermostat.icdId, di),
    val controlModel: ControlModel = ControlModel(socketThermostat, thermostatRegistrationModel, di),
    val capabilitiesModel: CapabilitiesModel = CapabilitiesModel(socketThermostat.icdId, socketThermostat.capabilities, socketThermostat.channel),
    val weatherModel: IWeatherModel = WeatherModel(socketThermostat.registration?.postalCode, socketThermostat.state?.displayScale),
    // Publishes system mode changes through its own observable
    var modeModel: ModeModel = ModeModel(
        socketThermostat.icdId,
        socketThermostat.state?.operatingMode ?: OperatingMode.UNKNOWN,
        socketThermostat.channel
    ),
    var fanModeModel: FanModeModel = FanModeModel(socketThermostat, di),
    var infoModel: InfoModel = InfoModel(socketThermostat.icdId),
    var temperatureModel: TemperatureModel = TemperatureModel(socketThermostat, di),
    var settingsModel: SettingsModel = SettingsModel(socketThermostat, di),
    val demandResponseModel: DemandResponseModel = DemandResponseModel(socketThermostat.state?.demandResponse),
    val humidityModel: HumidityModel = HumidityModel(socketThermostat, di)
) : Disposable, DIAware, IListItem {
    override val id: Int = R.layout.dashboard_card_view
    /**
     * These values are copied once and do not follow a later reassignment of socketThermostat.
     */
    val batteryVoltage = socketThermostat.state?.batteryVoltage
    val wifiConnectionQuality = socketThermostat.state?.wifiConnectionQuality
    /**
     * Matches "c_wire" in any letter case, so "C_WIRE" gives true; a missing state or power status
     * gives false.
     */
    val hasCWire = socketThermostat.state?.powerStatus?.equals("c_wire", true) ?: false
    val icd = socketThermostat.icdId
    var name = socketThermostat.registration?.name
    var contractorId = socketThermostat.registration?.contractorId?.toString()
    val demandModel = DemandModel(socketThermostat.state?.demandStatus)

    // Keeps the temperature model in step with system mode changes
    private val systemModeSubscription: Disposable = modeModel.systemModeObservable
        .subscribe { systemMode ->
            temperatureModel.setOperatingMode(systemMode)
        }

    @Deprecated("This was for the UDP mode from the thermostat, no events have been used we should remove")
    val periodicity: Int?
        get() = socketThermostat.state?.periodicity

    /**
     * Only the mode subscription is ended here; the models themselves are not disposed by this
     * call.
     */
    override fun dispose() {
        systemModeSubscription.dispose()
    }

    override fun isDisposed(): Boolean {
        return systemModeSubscription.isDisposed
    }

    val connectionStatus: ConnectionStatus?
        get() = socketThermostat.state?.status?.toConnectionStatus()
    val displayTemp: String?
        get() {
            // The inner return leaves the getter with the text, so a missing state or display
            // temperature gives null.
            return socketThermostat.state?.displayTemp?.let {
                return it.toString()
            }
        }
    val geofencingDevices: Map<String, String>?
        get() = socketThermostat.state?.control?.geofencingDevices
    /**
     * Humidity is given only when the capabilities set displayHumidity to true; false or missing
     * capabilities give null.
     */
    val humidity: Int?
        get() = socketThermostat.capabilities?.displayHumidity?.let { displayHumidity ->
            if (displayHumidity) {
                socketThermostat.state?.humidity
            } else null
        }
    val outdoorSensor: OutdoorSensor?
        get() = socketThermostat.state?.outdoorSensor

    fun remove() {
        // Does nothing when the thermostat was built without a network.
        network?.eventSubscriber?.accept(DeleteThermostatEvent(icd))
    }

    companion object
}

private fun String?.toConnectionStatus(): ConnectionStatus {
    // Any status other than "online" in some letter case, including null, counts as OFFLINE;
    // "ONLINE" counts as online.
    return if (this?.lowercase(Locale.getDefault()) == "online") ConnectionStatus.ONLINE
    else ConnectionStatus.OFFLINE
}
