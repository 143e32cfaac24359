/*
 * Supplies a Logger that scrubs the value after password= before passing each message to
 * logResponse.
 */
package com.velnoren.sensi.api

import okhttp3.logging.HttpLoggingInterceptor.Logger

class LoggingInterceptor(logResponse: Logger = Logger.DEFAULT) {
    val logger = object : Logger {
        override fun log(message: String) {
            // Masks password values before the message is logged.
            val scrubbed = message.replace("(.*password=)[^&]+(.*)".toRegex(), "$1[removed]$2")

            logResponse.log(scrubbed)
        }
    }
}
