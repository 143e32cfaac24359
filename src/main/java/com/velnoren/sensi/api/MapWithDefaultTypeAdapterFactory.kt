package com.velnoren.sensi.api

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 * Factory responsible for delegating (de)serialization of Map objects. Returns a TypeAdapter that
 * replaces any non-existent key with null.
 */
internal class MapWithDefaultTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T>? {
        val rawType = (type?.rawType)
        // Returning null makes Gson fall through to other factories for non-Map types.
        if (!(Map::class.java.isAssignableFrom(rawType))) {
            return null
        }
        // Skips this factory when finding the inner adapter, so it cannot return itself.
        val delegate = gson?.getDelegateAdapter(this, type)
        return MutableMapWithDefaultTypeAdapter(
            delegate as TypeAdapter<MutableMap<String, Any?>>
        ) as TypeAdapter<T>
    }
}
