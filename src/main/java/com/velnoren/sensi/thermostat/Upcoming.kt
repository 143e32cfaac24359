/*
 * An active savings event that is scheduled between a start time and an end time.
 */
package com.velnoren.sensi.thermostat

import org.joda.time.DateTime

class Upcoming(
    val startTime: DateTime,
    val endTime: DateTime
) : ActiveSavingsEvent()
