/*
 * Abstracts a source of random bytes; implementations return numberOfBytes of them.
 */
package com.velnoren.emersonthermostat.utils

interface RandomProvider {
    fun generateRandoms(numberOfBytes: Int): ByteArray
}
