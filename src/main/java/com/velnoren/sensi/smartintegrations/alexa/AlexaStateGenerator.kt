/*
 * Builds the account-linking state as "Android.<current time>.<random>". The random part is 8
 * SecureRandom bytes, Base64-encoded.
 */
package com.velnoren.sensi.smartintegrations.alexa

import com.velnoren.emersonthermostat.utils.CurrentTimeProvider
import com.velnoren.emersonthermostat.utils.PseudoRandomProvider
import com.velnoren.emersonthermostat.utils.RandomProvider
import com.velnoren.emersonthermostat.utils.TimeProvider
import java.net.URLEncoder
import java.security.SecureRandom
import java.util.Base64
import timber.log.Timber

class AlexaStateGenerator(
    private val timeProvider: TimeProvider = CurrentTimeProvider(),
    private val randomProvider: RandomProvider = PseudoRandomProvider()
) {
    private val secureRandom = SecureRandom()

    fun generate(): String {
        Timber.d("AlexaStateGenerator.generate Generating alexa state...")
        val values = arrayOfNulls<String>(3)
        values[0] = "Android"
        values[1] = timeProvider.currentTime.toString()
        val randomBytes = ByteArray(8).also { secureRandom.nextBytes(it) }
        // Standard Base64 of 8 bytes gives 12 characters ending in one "=" padding sign, and it
        // may contain "+" or "/". These characters are percent-encoded later when the state is
        // appended as a query parameter.
        val random = String(Base64.getEncoder().encode(randomBytes))
        values[2] = random
        URLEncoder.encode(random, "UTF-8")
        // The Base64 alphabet has no ".", so the random part never adds an extra separator.
        return values.joinToString(".")
    }
}
