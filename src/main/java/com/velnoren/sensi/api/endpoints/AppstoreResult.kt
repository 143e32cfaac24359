/*
 * Holds an app store entry's artwork URL, which is null when that key is missing.
 */
package com.velnoren.sensi.api.endpoints

import kotlinx.serialization.Serializable

@Serializable
data class AppstoreResult(
    val artworkUrl512: String? = null,
)
