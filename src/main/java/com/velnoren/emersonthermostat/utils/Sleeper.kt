/*
 * Blocks the calling thread for the given milliseconds, as an injectable object.
 */
package com.velnoren.emersonthermostat.utils

class Sleeper {

    fun sleep(millis: Long) {
        Thread.sleep(millis)
    }
}
