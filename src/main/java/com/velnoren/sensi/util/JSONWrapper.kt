/*
 * Decodes a JSON string into a reified serializable type with the default Json instance. A
 * SerializationException is logged and turned into a null result, while any other exception still
 * reaches the caller.
 */
package com.velnoren.sensi.util

import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import timber.log.Timber

class JSONWrapper {
    inline fun <reified T : Any> parse(string: String): T? {
        var parsedObject: T? = null
        try {
            parsedObject = Json.decodeFromString(string)
        } catch (e: SerializationException) {
            Timber.e(e, "Failure to parse object of type ${T::class.java} from '$string'")
        }
        return parsedObject
    }
}
