package com.velnoren.sensi.kodein.modules

import com.velnoren.sensi.R
import com.velnoren.sensi.SensiApplication

/**
 * Every cloud address the app calls (OAuth, REST, integrations, status, the shared APIs, the realtime socket) lies at one base URL: the Java system property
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

    /** The realtime Socket.IO server; its socket path is /thermostat. */
    val realtime: String get() = base.removeSuffix("/")
}
