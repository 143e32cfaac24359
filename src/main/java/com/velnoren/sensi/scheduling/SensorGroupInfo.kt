package com.velnoren.sensi.scheduling

/**
 * Id and display name of a sensor group.
 */
data class SensorGroupInfo(val id:String, val name:String)
