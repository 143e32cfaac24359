/*
 * Returns numberOfBytes bytes drawn from Kotlin's default Random.
 */
package com.velnoren.emersonthermostat.utils

import kotlin.random.Random

class PseudoRandomProvider: RandomProvider {
    override fun generateRandoms(numberOfBytes: Int) = Random.nextBytes(numberOfBytes)
}
