/*
 * Declares an empty sealed base class; every subclass must be declared within its module.
 */
package com.velnoren.sensi.api.data

sealed class SocketIoResponse
