/*
 * A single event object that passes its wire name, set_schedule_active, to SocketIoEvent.
 */
package com.velnoren.sensi.api.data

data object SetScheduleActive : SocketIoEvent("set_schedule_active")
