/*
 * Singleton event passing "get_schedules_with_limits" as its name to the SocketIoEvent
 * constructor.
 */
package com.velnoren.sensi.api.data

data object GetSchedulesWithLimits : SocketIoEvent("get_schedules_with_limits")
