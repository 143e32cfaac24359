/*
 * Mutable mode and devices map, plus a read-only geofencingDevices map.
 */
package com.velnoren.sensi.api

interface IControl {

    var mode: String?

    var devices: MutableMap<String, String>?

    val geofencingDevices: Map<String, String>?
}
