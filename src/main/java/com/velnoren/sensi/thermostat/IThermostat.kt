/*
 * Gathers what is known about one thermostat. It holds sub-models for mode, fan, temperature,
 * schedule, capabilities, control, settings, registration, weather, demand, demand response and
 * info. It also holds device readings such as battery voltage, humidity, the heat, cool and aux
 * demand statuses, the last running mode and the connection status. Only the mode, fan-mode and
 * temperature sub-models can be replaced through setters. The rest can only be read. It extends
 * Disposable, so callers can release it through dispose, and remove is a separate call.
 */
package com.velnoren.sensi.thermostat

import io.reactivex.disposables.Disposable

interface IThermostat : Disposable {
    // Declare sub models and their setters getters
    val demandModel : IDemandModel
    val modeModel : IModeModel
    val capabilitiesModel : ICapabilitiesModel
    val controlModel : IControlModel
    val scheduleModel : ScheduleModel
    val infoModel : InfoModel
    val thermostatRegistrationModel : IThermostatRegistrationModel
    val fanModeModel : IFanModeModel
    val settingsModel : ISettingsModel
    val weatherModel : IWeatherModel
    val demandResponseModel: DemandResponseModel

    /**
     * These three setters are the only way to swap a sub-model. No other sub-model has a setter.
     */
    fun setModeModel(modeModel: IModeModel)
    fun setFanModeModel(fanModeModel: IFanModeModel)
    fun setTemperatureModel(temperatureModel: ITemperatureModel)

    // Declare fields and their setters getters
    val temperatureModel : ITemperatureModel
    val icd : String
    val batteryVoltage : Double?
    val name : String?
    val contractorId:String?
    val displayTemp : String?
    val displayHumidity : Boolean?
    val humidity : Int?
    val periodicity : Int?
    val heatDemandStatus : Int?
    val coolDemandStatus : Int?
    val auxDemandStatus : Int?
    val lastMode : LastRunningMode
    val connectionStatus: ConnectionStatus?
    val geofencingDevices: Map<String, String>?

    fun setName(name:String?)
    fun setContractorId(contractorId: String?)
    fun setDisplayTemp(displayTemp: String?)
    fun setDisplayHumidity(displayHumidity: Boolean?)
    fun setHeatDemandStatus(heatDemandStatus: Int?)
    fun setCoolDemandStatus(coolDemandStatus: Int?)
    fun setAuxDemandStatus(auxDemandStatus: Int?)
    fun setConnectionStatus(connectionStatus: ConnectionStatus?)
    fun setLastMode(lastMode: LastRunningMode)

    /**
     * A single DemandStatus value, separate from the three nullable Int statuses for heat, cool
     * and aux, which have setters.
     */
    val demandStatus:DemandStatus

    fun remove()
}
