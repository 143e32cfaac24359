/*
 * Singleton event that passes the name "delete_schedule" to SocketIoEvent's constructor.
 */
package com.velnoren.sensi.api.data

data object DeleteSchedule : SocketIoEvent("delete_schedule")
