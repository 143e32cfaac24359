/*
 * Mode view data whose text and icon default to the active aux-heating string and drawable
 * resources.
 */
package com.velnoren.sensi.dashboard

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.velnoren.sensi.R

data class AuxHeat(
    @StringRes val text: Int = R.string.active_aux_heating_mode,
    @DrawableRes val icon: Int = R.drawable.ic_aux_heat_mode
): ModeViewData(text, icon)
