package com.velnoren.sensi.api.data

/**
 * Event that creates a schedule for the target thermostat.
 */
internal data object CreateTstatSchedule : SocketIoEvent("create_tstat_schedule")
