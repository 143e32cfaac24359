package com.velnoren.sensi.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class Patch<out T>(var op: String = "replace", var path: String, val value: T) {
    init {
        // A slash is prefixed when missing, so "mode" becomes "/mode".
        if (!path.startsWith("/")) path = "/${path}"
    }

    companion object {
        val defaultJson = Json {
            explicitNulls = false
        }
    }
}
