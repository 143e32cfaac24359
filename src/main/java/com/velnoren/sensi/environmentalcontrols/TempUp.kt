package com.velnoren.sensi.environmentalcontrols

/**
 * Represents the up button click
 */
object TempUp : ClickEventData()
