package com.velnoren.sensi.api

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Wrapper class that automatically returns null for any key that doesn't exist in the delegate.
 * Null handling is delegated to [delegate] (i.e., if a string is found but it has the value null
 * and the delegate removes null, nothing will appear in the returned map).
 */
class MutableMapWithDefaultTypeAdapter(
    val delegate: TypeAdapter<MutableMap<String, Any?>>
) : TypeAdapter<MutableMap<String, Any?>>() {
    override fun read(read: JsonReader?): MutableMap<String, Any?> {
        // The result is recopied so that nested mutable maps also return null for missing keys.
        return mapWithDefaultValue(this.delegate.read(read))
    }

    /**
     * Writing passes straight through; the default-value wrapper only affects reads.
     */
    override fun write(out: JsonWriter?, value: MutableMap<String, Any?>?) {
        this.delegate.write(out, value);
    }
}
