package com.velnoren.emersonthermostat.api

import com.velnoren.emersonthermostat.utils.IpAddressUtilities
import com.velnoren.sensi.kodein.modules.CloudUrls
import java.net.InetSocketAddress
import okhttp3.ConnectionSpec
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

/**
 * Where the thermostat's own network answers. On the thermostat's SoftAP that is 192.168.47.1
 * (HTTP on port 80, the legacy protocol on TCP 8091);
 * here it is the Java system property [URL_PROPERTY] when set, else the cloud base URL, whose
 * stand-in on this machine also plays the thermostat (stubs/cloud/device.js).
 */
object ThermostatAddress {
    const val URL_PROPERTY = "sensi.thermostat.url"

    /** The base URL of the thermostat's HTTP API, ending in "/". */
    val baseUrl: String get() = System.getProperty(URL_PROPERTY) ?: CloudUrls.base

    const val LEGACY_PORT_PROPERTY = "sensi.thermostat.legacy.port"

    /** The legacy thermostat's TCP socket: on the same host, at port 8091 unless [LEGACY_PORT_PROPERTY] says otherwise. */
    val legacyAddress: InetSocketAddress
        get() = InetSocketAddress(baseUrl.toHttpUrl().host, System.getProperty(LEGACY_PORT_PROPERTY)?.toInt() ?: IpAddressUtilities.SENSI_LEGACY_PROVISIONING_PORT)
}

/** With [allow], the client speaks plain HTTP only, as the thermostat offers no TLS. */
fun OkHttpClient.Builder.forceAllowClearText(allow: Boolean): OkHttpClient.Builder =
    if (allow) connectionSpecs(listOf(ConnectionSpec.CLEARTEXT)) else this
