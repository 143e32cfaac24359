/*
 * Sealed base for mode display data, holding a required text id and an optional icon.
 */
package com.velnoren.sensi.dashboard

sealed class ModeViewData(val modeText: Int, val modeIcon: Int?)
