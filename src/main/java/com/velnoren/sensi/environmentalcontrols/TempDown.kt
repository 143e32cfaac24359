package com.velnoren.sensi.environmentalcontrols

/**
 * Indicates the down button is clicked
 */
object TempDown : ClickEventData()
