/*
 * Supplies the current time as system-clock milliseconds since the epoch.
 */
package com.velnoren.sensi.util.time

class CurrentTimeProvider : TimeProvider {

    override fun getCurrentTime(): Long {
        return System.currentTimeMillis()
    }

}
