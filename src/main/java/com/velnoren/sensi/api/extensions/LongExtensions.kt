package com.velnoren.sensi.api.extensions

import org.joda.time.DateTime

/**
 * Reads the receiver as seconds since the epoch, as the socket sends demand response times.
 */
fun Long.toDateTime(): DateTime = DateTime(this * 1000)
