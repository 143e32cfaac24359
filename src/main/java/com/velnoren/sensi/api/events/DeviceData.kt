/*
 * Optional device make, model and OS strings; each defaults to null.
 */
package com.velnoren.sensi.api.events

data class DeviceData(val make: String? = null, val model: String? = null, val os: String? = null) {

}
