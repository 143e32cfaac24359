/*
 * Active-savings event that carries the time it ends.
 */
package com.velnoren.sensi.thermostat

import org.joda.time.DateTime

class Current(val endTime: DateTime) : ActiveSavingsEvent()
