package com.velnoren.sensi.api.events

import kotlinx.serialization.json.Json

class JsonIgnoreUnknownKeys {
    companion object {
        /**
         * Extra keys in payloads are skipped instead of failing decoding.
         */
        val json = Json { ignoreUnknownKeys = true }
    }
}
