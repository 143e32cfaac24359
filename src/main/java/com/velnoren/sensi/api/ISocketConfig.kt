/*
 * Read-only connection settings: four URLs, a socket path and a uat flag.
 */
package com.velnoren.sensi.api

interface ISocketConfig {
    val uat : Boolean
    val loginUrl : String
    val locationUrl : String
    val restUrl : String
    val socketUrl : String
    val socketThermostatPath : String
}
