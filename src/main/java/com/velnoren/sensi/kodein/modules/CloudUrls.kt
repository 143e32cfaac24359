package com.velnoren.sensi.kodein.modules

import com.velnoren.sensi.R
import com.velnoren.sensi.SensiApplication

/**
 * Every cloud address the app calls lies under one base URL: the Java system property
 * [BASE_URL_PROPERTY] when it is set (so tests can point the app elsewhere), else the string
 * resource cloud_base_url. It is read on each use, so the application must exist unless the
 * property is set.
 */
object CloudUrls {
    const val BASE_URL_PROPERTY = "sensi.cloud.url"

    /** The base URL, always ending in "/". */
    val base: String
        get() = (System.getProperty(BASE_URL_PROPERTY)
            ?: SensiApplication.applicationInstance.getString(R.string.cloud_base_url))
            .let { if (it.endsWith("/")) it else "$it/" }

    /** OAuth token service (Retrofit "LOGIN_URL"). */
    val login: String get() = base + "login/"

    /** Account and thermostat REST API (Retrofit "REST_URL"). */
    val rest: String get() = base + "rest/"

    /** Smart-home integrations (Retrofit "INTEGRATIONS_URL"). */
    val integrations: String get() = base + "integrations/"

    /** Integration services list (Retrofit "SOCKET_URL"). */
    val socket: String get() = base + "socket/"

    /** Service status API. */
    val status: String get() = base + "status/"

    /** The shared (Ktor) APIs: sensors, control groups, accessories, geofence devices, account linking, account deletion. */
    val shared: String get() = base + "shared/"

    /** The realtime Socket.IO server; its socket path is /thermostat. */
    val realtime: String get() = base.removeSuffix("/")

    /** Captive-portal check. */
    val portal: String get() = base + "portal/"
}
