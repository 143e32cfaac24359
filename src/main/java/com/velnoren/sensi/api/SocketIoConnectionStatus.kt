/*
 * Sealed root of the socket connection states, so a when over them can be exhaustive.
 */
package com.velnoren.sensi.api

sealed class SocketIoConnectionStatus
