/*
 * Active-hold state whose time fills the projection_now_until text.
 */
package com.velnoren.sensi.environmentalcontrols.scheduleprojection

data class Hold(val time: String) : HoldState()
