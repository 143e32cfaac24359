/*
 * Lists the target units accepted by the Int conversion extensions.
 */
package com.velnoren.sensi.api.extensions

enum class TimeInterval {
    Days,
    Hours,
    Minutes,
    Seconds,
    MilliSeconds
}
