/*
 * Recursively converts arbitrary Kotlin values into kotlinx JsonElement trees. Arrays and lists
 * become a JsonArray, maps become a JsonObject, and numbers, booleans and strings become
 * primitives. Existing elements pass through unchanged, and anything else, including null, becomes
 * JsonNull.
 */
@file:JvmName("JsonUtilsKt")

package com.velnoren.sensi.api

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

fun Array<*>.toKotlinJsonArray(): JsonArray = map { it.toKotlinJsonElement() }.let { JsonArray(it) }

fun Iterable<Any?>.toKotlinJsonArray(): JsonArray = map { it.toKotlinJsonElement() }.let { JsonArray(it) }

fun Any?.toKotlinJsonElement(): JsonElement = when (this) {
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is String -> JsonPrimitive(this)
    is Array<*> -> this.toKotlinJsonArray()
    is List<*> -> this.toKotlinJsonArray()
    is Map<*, *> -> this.toKotlinJsonObject()

    // Values that are already JSON elements pass through unchanged.
    is JsonElement -> this

    else -> JsonNull
}

/**
 * Keys are turned into strings with toString, so the keys 1 and "1" collide and the later entry
 * wins.
 */
fun Map<*, *>.toKotlinJsonObject(): JsonObject = this.mapKeys { (key, _) ->
    key.toString()
}.mapValues { (_, value) ->
    value.toKotlinJsonElement()
}.let {
    JsonObject(it)
}
