/*
 * Holds one spotlight entry decoded with kotlinx.serialization, mapping snake_case JSON keys onto
 * properties, including partner_url onto programUrl.
 */
package com.velnoren.sensi.api.models

import com.velnoren.sensi.api.common.LightDarkComponent
import com.velnoren.sensi.api.serializers.LocalDateIso8601Serializer
import java.net.URL
import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property after title defaults to null, so JSON without those keys still decodes;
 * programUrl is Contextual, so the Json serializers module must register a URL serializer.
 */
@Serializable
data class SpotlightItem(
    val id: String,
    val type: SpotlightType,
    val title: String,
    val body: String? = null,
    @SerialName("expiration_date")
    @Serializable(with = LocalDateIso8601Serializer::class)
    val expirationDate: LocalDate? = null,
    @SerialName("partner_url")
    @Contextual
    val programUrl: URL? = null,
    @SerialName("logo_url")
    val logoUrl: LightDarkComponent<String>? = null,
    @SerialName("background_color")
    val backgroundColor: String? = null,
)
