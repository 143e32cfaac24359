/*
 * Holds one password string as a serializable data value.
 */
package com.velnoren.shared.restclient.apis

import kotlinx.serialization.Serializable

/**
 * Generates a kotlinx.serialization serializer that keys the field as "password".
 */
@Serializable
data class Password(

    val password: kotlin.String
)
