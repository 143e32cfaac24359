/*
 * Singleton event passing "get_settings" as its name to the SocketIoEvent constructor.
 */
package com.velnoren.sensi.api.data

data object GetSettings : SocketIoEvent("get_settings")
