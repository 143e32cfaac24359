/*
 * Holds the content of one spotlight card, where url, body, expiration, icon and background may
 * each be null.
 */
package com.velnoren.sensi.dashboard

import com.velnoren.sensi.api.common.LightDarkComponent
import com.velnoren.sensi.api.models.SpotlightType

import java.net.URL

data class SpotlightCard(
    val id: String,
    val type: SpotlightType,
    val title: String,
    val url: URL?,
    val body: String?,
    val expirationDate: String?,
    val iconUrl: LightDarkComponent<String>?,
    val backgroundColor: String?
)
