/*
 * Seeds the mock server by fetching the device's thermostats and setting each one to 65 heat and
 * 70 cool. It then uploads the edited list and triggers an emit.
 */
package com.velnoren.sensi

import com.velnoren.sensi.api.SocketThermostat
import com.velnoren.sensi.kodein.modules.CloudUrls
import com.velnoren.sensi.support.deviceId
import com.velnoren.sensi.support.mockServer
import com.velnoren.sensi.support.mockSocketUrl
import com.velnoren.sensi.support.with

fun main(args: Array<String>) {
    // The mock server is the cloud stand-in named by the sensi.cloud.url setting.
    mockSocketUrl = CloudUrls.base
    deviceId = "00000000-0000-0000-0000-000000000000"
    // The double-bang throws if the response has no body.
    val list = mockServer.getThermostats(deviceId).execute().body()!!.map { SocketThermostat(it) }.map { it.with { state { current_heat_temp = 65.0; current_cool_temp = 70.0 } } }.map { it.data }
    mockServer.initializeList(deviceId, list).execute()
    mockServer.emit(deviceId).execute()

}
