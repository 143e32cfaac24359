/*
 * Parcelable pair of URLs for unlinking: an app-to-app URL and a fallback.
 */
package com.velnoren.sensi.smartintegrations

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 0)
data class UnlinkUrls(val appToAppUrl: String, val fallbackUrl: String) : Parcelable
