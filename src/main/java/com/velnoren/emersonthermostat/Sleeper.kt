/*
 * Blocks the calling thread for the given milliseconds using Thread.sleep.
 */
package com.velnoren.emersonthermostat

class Sleeper {

    fun sleep(millis: Long) {
        Thread.sleep(millis)
    }

}
