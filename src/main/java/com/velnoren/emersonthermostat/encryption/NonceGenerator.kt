/*
 * Builds a nonce from the 16 random bytes requested from the random provider, followed by the
 * current time as an 8-byte big-endian long. Both providers are injectable, so tests can fix the
 * output.
 */
package com.velnoren.emersonthermostat.encryption

import com.velnoren.emersonthermostat.utils.CurrentTimeProvider
import com.velnoren.emersonthermostat.utils.PseudoRandomProvider
import com.velnoren.emersonthermostat.utils.RandomProvider
import com.velnoren.emersonthermostat.utils.TimeProvider
import java.nio.ByteBuffer

class NonceGenerator(
    private val timeProvider: TimeProvider = CurrentTimeProvider(),
    private val randomProvider: RandomProvider = PseudoRandomProvider()
) {

    fun generate(): ByteArray {
        val time = timeProvider.currentTime
        val randoms = randomProvider.generateRandoms(16)
        val timeInBytes = ByteBuffer.allocate(8).putLong(time).array()
        return randoms.plus(timeInBytes)
    }
}
