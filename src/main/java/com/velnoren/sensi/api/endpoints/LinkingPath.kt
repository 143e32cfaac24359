/*
 * A link target made of host, path and nested params, all required when decoding.
 */
package com.velnoren.sensi.api.endpoints

import kotlinx.serialization.Serializable

@Serializable
data class LinkingPath(
    val host: String,
    val path: String,
    val params: LinkingPathParams,
)
