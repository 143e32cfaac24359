/*
 * Parcelable snapshot of a smart integration's string resource ids and links, with the Parcelize
 * plugin generating the parceling code.
 */
package com.velnoren.sensi.smartintegrations

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SmartIntegrationsParcel(
    val title: Int,
    val itunesAppId: Int,
    val detailedDescription: Int,
    val howToSetupUrl: String? = null,
    val howToUseUrl: String? = null,
    val skillUrl: String,
    val packageUrl: String? = null,
    val imageUrl: String? = null
) : Parcelable {
    /**
     * Copies each field from a SmartIntegrations in order and stores bitmapUrl as imageUrl, which
     * stays null when omitted.
     */
    constructor(si: SmartIntegrations, bitmapUrl: String? = null) : this(
        si.title,
        si.itunesAppId,
        si.detailedDescription,
        si.howToSetupUrl,
        si.howToUseUrl,
        si.skillUrl,
        si.packageUrl,
        bitmapUrl
    )
}
