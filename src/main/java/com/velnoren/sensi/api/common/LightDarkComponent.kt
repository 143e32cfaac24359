/*
 * Pairs light_mode and dark_mode values of one type; a missing key leaves that side null.
 */
package com.velnoren.sensi.api.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LightDarkComponent<T>(
    @SerialName("light_mode")
    val lightMode: T? = null,
    @SerialName("dark_mode")
    val darkMode: T? = null,
)
