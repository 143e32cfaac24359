/*
 * Parcelable button model that pairs a string-resource title with a URL; its action type defaults
 * to OPEN_URL.
 */
package com.velnoren.sensi.smartintegrations

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkButton(
    @StringRes val title: Int,
    val url: String,
    val type: SmartIntegrationButtonType = SmartIntegrationButtonType.OPEN_URL,
) : Parcelable
