/*
 * State showing time like Hold, but with a spinner instead of cancel.
 */
package com.velnoren.sensi.environmentalcontrols.scheduleprojection

data class HoldProgress(val time: String) : HoldState()
