/*
 * Abstracts reading the current time as a Long, so callers can receive any implementation.
 */
package com.velnoren.sensi.util.time

interface TimeProvider {
    fun getCurrentTime(): Long
}
