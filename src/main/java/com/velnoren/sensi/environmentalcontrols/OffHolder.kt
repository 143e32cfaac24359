package com.velnoren.sensi.environmentalcontrols

/**
 * Represents data for any control state to be turned off to visualize the data
 * beneath that screen.
 */
object OffHolder : DataHolder()
