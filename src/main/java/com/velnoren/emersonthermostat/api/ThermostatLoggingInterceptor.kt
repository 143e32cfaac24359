/*
 * Supplies a logger for HttpLoggingInterceptor that masks JSON "key" values before passing each
 * message to the given Logger.
 */
package com.velnoren.emersonthermostat.api

import okhttp3.logging.HttpLoggingInterceptor.Logger

internal class ThermostatLoggingInterceptor(
    logResponse: Logger = Logger.DEFAULT
) {

    private val logger = object : Logger {
        override fun log(message: String) {

            // Redact client key from logs
            val redactedMessage = message
                .replace("(.*\"key\":)[^,]+(.*)".toRegex(), "$1[removed]$2")
            // On each line, the value after the last "key": up to the next comma is masked, e.g.
            // {"key":"abc","n":1} becomes {"key":[removed],"n":1}.
            logResponse.log(redactedMessage)
        }
    }

    fun getLogger(): Logger {
        return logger
    }
}
