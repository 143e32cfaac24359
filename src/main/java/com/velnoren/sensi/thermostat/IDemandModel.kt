/*
 * Exposes when demand last started, as a nullable Joda DateTime.
 */
package com.velnoren.sensi.thermostat

import org.joda.time.DateTime

interface IDemandModel {
    val lastStart: DateTime?
}
