/*
 * No-hold state: the now line and plain now text, with hold controls hidden.
 */
package com.velnoren.sensi.environmentalcontrols.scheduleprojection

object NoHold : HoldState()
