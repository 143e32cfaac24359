/*
 * One SensorClickEvent case, holding only a string id compared by value.
 */
package com.velnoren.sensi.sensors

data class ClickInfo(val id: String)  : SensorClickEvent()
