/*
 * Service state for a live connection, holding the thermostat collection model and a schedule
 * projection model.
 */
package com.velnoren.sensi.dashboard

import com.velnoren.sensi.thermostat.ScheduleProjectionModel
import com.velnoren.sensi.thermostat.ThermostatCollectionModel

data class Connected(
    val thermostatCollectionModel: ThermostatCollectionModel,
    @Deprecated("this is wrong")
    val scheduleProjectionModel: ScheduleProjectionModel
) : ServiceState()
