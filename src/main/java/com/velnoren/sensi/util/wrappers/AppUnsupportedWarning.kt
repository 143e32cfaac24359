/*
 * Holds the texts and links for an unsupported-app notice, plus a dismiss-button flag. It is
 * parcelable and kotlinx-serializable.
 */
package com.velnoren.sensi.util.wrappers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AppUnsupportedWarning(
    val header: String,
    val body: String,
    val appStoreUrl: String,
    val appStoreText: String,
    val upgradeUrl: String,
    val upgradeText: String,
    val showDismissButton: Boolean
): Parcelable
