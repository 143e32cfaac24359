/*
 * Mode view data whose text and icon default to the active cooling string and the cool mode
 * drawable.
 */
package com.velnoren.sensi.dashboard

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.velnoren.sensi.R

data class Cool(
    @StringRes val text: Int = R.string.active_cooling_mode,
    @DrawableRes val icon: Int = R.drawable.ic_cool_mode
): ModeViewData(text, icon)
