/*
 * Serializable app store lookup response holding a result count and the parsed result list.
 */
package com.velnoren.sensi.api.endpoints

import kotlinx.serialization.Serializable

@Serializable
data class AppstoreResponse(
    val resultCount: Int,
    val results: List<AppstoreResult>
)
