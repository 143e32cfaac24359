/*
 * Converts a patch list to a Gson JsonArray by serializing it, then reparsing it.
 */
@file:JvmName("PatchKt")

package com.velnoren.sensi.api

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser

fun <T> List<Patch<T>>?.toJsonArray(): JsonArray {
    return JsonParser.parseString(Gson().toJson(this)).asJsonArray
}
