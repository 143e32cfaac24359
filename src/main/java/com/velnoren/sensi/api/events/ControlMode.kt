/*
 * Enumerates three control modes: off, scheduling, or geofencing.
 */
package com.velnoren.sensi.api.events

enum class ControlMode {
    OFF,
    SCHEDULING,
    GEOFENCING
}
