package com.velnoren.sensi.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class Patch<out T>(var op: String = "replace", var path: String, val value: T) {
    init {
        // A slash is prefixed on every construction, so "mode" becomes "/mode".
        path = "/${path}"
    }

    companion object {
        val defaultJson = Json {
            explicitNulls = false
        }
    }
}
