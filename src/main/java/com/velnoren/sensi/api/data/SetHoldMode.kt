/*
 * Singleton socket event whose wire name is the string set_hold_mode.
 */
package com.velnoren.sensi.api.data

data object SetHoldMode : SocketIoEvent("set_hold_mode")
