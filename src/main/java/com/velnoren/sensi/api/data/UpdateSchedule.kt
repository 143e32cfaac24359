/*
 * Singleton event named "update_schedule", with no payload fields of its own.
 */
package com.velnoren.sensi.api.data

data object UpdateSchedule : SocketIoEvent("update_schedule")
