/*
 * Sealed base of connection states, such as Connected and Disconnected.
 */
package com.velnoren.sensi.api

sealed class SocketState
