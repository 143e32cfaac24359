/*
 * Describes a program by id, name and enrollment status. The partner URL and ISO-8601 expiration
 * date are optional and become null when absent.
 */
package com.velnoren.sensi.api.events

import com.velnoren.sensi.api.serializers.LocalDateIso8601Serializer
import java.net.URL
import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The URL is contextual, so decoding needs a Json that registers a URL serializer, such as
 * JsonIgnoreUnknownKeys.json.
 */
@Serializable
data class Program(
    @SerialName("id") val id: String,
    @SerialName("name") val name: String,
    @SerialName("status") val status: ProgramStatus,
    @SerialName("partner_url") @Contextual val url: URL? = null,
    @SerialName("expiration_date") @Serializable(with = LocalDateIso8601Serializer::class) val expirationDate: LocalDate? = null,
)
