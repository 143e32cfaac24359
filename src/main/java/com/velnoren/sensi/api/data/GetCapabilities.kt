/*
 * Singleton event that hands the name "get_capabilities" to SocketIoEvent's constructor.
 */
package com.velnoren.sensi.api.data

data object GetCapabilities : SocketIoEvent("get_capabilities")
