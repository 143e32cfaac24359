/*
 * Singleton event whose name string is integration_link_status.
 */
package com.velnoren.sensi.api.data

data object IntegrationLinkedStatus : SocketIoEvent("integration_link_status")
