/*
 * Decodes org.json objects or arrays into any reified serializable type, using the shared Json
 * instance that skips unknown keys.
 */
package com.velnoren.sensi.api.events

import kotlinx.serialization.serializer
import org.json.JSONArray
import org.json.JSONObject
import unnamed.SharedUtils

inline fun <reified T> parse(jsonObject: JSONObject): T =
  SharedUtils.decodeJsonObject(jsonObject, JsonIgnoreUnknownKeys.json, serializer<T>())

/**
 * The array is first turned back into JSON text, then decoded.
 */
inline fun <reified T> parse(jsonArray: JSONArray): T =
  JsonIgnoreUnknownKeys.json.decodeFromString(serializer<T>(), jsonArray.toString())
