/*
 * Declares top-level string constants, each a distinct value sharing the "spinner_" prefix.
 */
package com.velnoren.sensi.api

val SOCKET_URL = "spinner_socketUrl"
val SOCKET_THERMOSTAT_PATH = "spinner_socketThermostatPath"
val LOGIN_URL = "spinner_loginUrl"
val LOCATION_URL = "spinner_locationUrl"
val REST_URL = "spinner_restUrl"
val UAT = "spinner_uat"
