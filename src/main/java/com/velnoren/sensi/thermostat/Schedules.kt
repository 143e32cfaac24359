/*
 * Holds a raw ScheduleResponse without adding behaviour; the property is marked deprecated.
 */
package com.velnoren.sensi.thermostat

import com.velnoren.sensi.api.events.ScheduleResponse

class Schedules(@Deprecated("dont use me!!!") val scheduleResponse: ScheduleResponse)
