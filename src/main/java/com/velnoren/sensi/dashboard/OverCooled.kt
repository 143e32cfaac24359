/*
 * Mode view data whose text defaults to the overcooled string resource.
 */
package com.velnoren.sensi.dashboard

import androidx.annotation.StringRes

import com.velnoren.sensi.R

data class OverCooled(
    @StringRes val text: Int = R.string.overcooled
) : ModeViewData(text, null)
