/*
 * Heating mode display data, defaulting to the active-heating text and heat icon.
 */
package com.velnoren.sensi.dashboard

import com.velnoren.sensi.R

data class Heat(val text: Int = R.string.active_heating_mode,
                val icon: Int = R.drawable.ic_heat_mode) :
        ModeViewData(text, icon)
