/*
 * Parcelable sealed base for each integration: resource ids for title, app-store id and
 * description, one main button, up to two optional sub-buttons, and optional linking details.
 */
package com.velnoren.sensi.smartintegrations

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class SmartIntegrations(
    val title: Int,
    val itunesAppId: Int,
    val detailedDescription: Int,
    val mainButton: LinkButton,
    val subButtonUpper: LinkButton? = null,
    val subButtonLower: LinkButton? = null,
    val packageUrl: String? = null,
    val appToAppChecker: AppToAppSupportChecker? = null,
    val linkedStatusClientId: String? = null
) : Parcelable
