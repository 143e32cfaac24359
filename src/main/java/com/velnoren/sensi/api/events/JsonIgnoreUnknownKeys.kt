package com.velnoren.sensi.api.events

import com.velnoren.sensi.api.serializers.URLSerializer
import java.net.URL
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual

class JsonIgnoreUnknownKeys {
    companion object {
        /**
         * Extra keys in payloads are skipped instead of failing decoding; URLs are read with [URLSerializer].
         */
        val json = Json {
            ignoreUnknownKeys = true
            serializersModule = SerializersModule { contextual(URL::class, URLSerializer()) }
        }
    }
}
