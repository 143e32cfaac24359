/*
 * Singleton event named "unlink_integration"; UnlinkSmartIntegration uses it as its event.
 */
package com.velnoren.sensi.api.data

data object UnlinkIntegration : SocketIoEvent("unlink_integration")
