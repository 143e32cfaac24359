/*
 * Singleton event that passes an empty string to SocketIoEvent's constructor as its name.
 */
package com.velnoren.sensi.api.data

data object EmptyEvent : SocketIoEvent("")
