/*
 * Implements Storage on top of Android SharedPreferences in the default prefs file, with string
 * reads falling back to the auth prefs file and copying values from it. Maps are kept as JSON
 * strings through the shared JsonIgnoreUnknownKeys instance, so map reads and writes go through
 * the same string key path. Every write gets a fresh editor and commits synchronously, apart from
 * the removal in init, which applies asynchronously. Decode and encode failures are logged and
 * turn into empty maps or skipped writes.
 */
package com.velnoren.sensi.storage

import android.content.Context
import android.content.SharedPreferences
import com.common.Storage
import com.velnoren.sensi.api.events.JsonIgnoreUnknownKeys
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import timber.log.Timber
import java.util.UUID

class SharedPrefsBase(private val context: Context) : Storage {

    init {
        // Removes this key from the default file each time an instance is created. Apply writes in
        // the background, so construction does not wait on disk.
        edit.remove("energy_programs_skip_timestamp").apply()
    }

    override fun getIntegerValue(key: String, defaultValue: Int): Int {
        return preferences.getInt(key, defaultValue)
    }

    override fun containsKey(key: String): Boolean {
        return this.preferences.contains(key)
    }

    override fun deleteValue(key: String) {
        edit.remove(key).commit()
    }

    override fun getBooleanValue(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    override fun getIntegerValue(key: String): Int {
        return preferences.getInt(key, 0)
    }

    override fun getOrGenerateString(key: String): String {
        // A stored empty string counts as missing. For example, "" is replaced by a fresh random
        // UUID, which is committed and returned, and later calls return that same UUID.
        val value = preferences.getString(key, "")
        if (value.isNullOrEmpty()) {
            val uuid = UUID.randomUUID().toString()
            edit.putString(key, uuid).commit()
            return uuid
        }

        return value
    }

    override fun getStringSetValue(key: String): Set<String> {
        return preferences.getStringSet(key, setOf()) ?: setOf()
    }

    override fun getStringValue(key: String): String {
        // Missing and empty values are both read as "", so an empty string in the default file
        // also triggers the fallback lookup.
        var value = preferences.getString(key, "") ?: ""
        if (value.isEmpty()) {
            //fall back to the auth prefs file
            value = context.getSharedPreferences(
                keychainFilename,
                Context.MODE_PRIVATE
            ).getString(key, "") ?: ""

            //if the value exists there, migrate it to the default prefs
            if (value.isNotEmpty()) {
                // The copy in the auth file is left in place, and later reads find the value in
                // the default file first.
                storeStringValue(key, value)
            }
        }
        return value
    }

    override fun getMapOfStrings(key: String): Map<String, String> {
        // Reading through getStringValue means a map still held only in the auth file is migrated
        // as well.
        val value = getStringValue(key).takeIf { it.isNotEmpty() }
        value?.let{
            try {
                // Expects a JSON object with string values, so {"a":"1"} gives a→"1". Any other
                // shape throws and falls through to the empty map.
                return JsonIgnoreUnknownKeys.json.decodeFromString(MapSerializer(String.serializer(), String.serializer()), it)
            } catch (e: Exception) {
                Timber.d("SharedPrefsBase.getMap: Failed to decode string map from shared preferences. $key")
                Timber.e("Failed to get string map from shared preferences")

            }
        }
        return mapOf()
    }

    override fun getMapOfInts(key: String): Map<String, Int> {

        val value = getStringValue(key).takeIf { it.isNotEmpty() }
        value?.let{
            try {
                // Values here must be JSON numbers: {"a":1} decodes, while {"a":"x"} fails and
                // yields an empty map.
                return JsonIgnoreUnknownKeys.json.decodeFromString(MapSerializer(String.serializer(), Int.serializer()),it)
            } catch (e: Exception) {
                Timber.d("SharedPrefsBase.getMap: Failed to decode int map from shared preferences. $key")
                Timber.e("Failed to get int map from shared preferences")

            }
        }
        return mapOf()
    }

    override fun storeBooleanValue(key: String, value: Boolean?) {
        edit.putBoolean(key, value!!).commit()
    }

    /**
     * Returns whether the synchronous commit reached storage.
     */
    override fun storeIntegerValue(key: String, value: Int): Boolean {
        return edit.putInt(key, value).commit()
    }

    override fun storeStringSetValue(key: String, value: Set<String>) {
        edit.putStringSet(key, value).commit()
    }

    override fun storeStringValue(key: String, value: String?): Boolean {
        return edit.putString(key, value).commit()
    }

    override fun storeMapOfInts(key: String, value: Map<String, Int>) {
        try {
            // On an encoding failure nothing is written, and the previous value stays.
            edit.putString(key, JsonIgnoreUnknownKeys.json.encodeToString(MapSerializer(String.serializer(), Int.serializer()), value)).commit()
        } catch (e: Exception) {
            Timber.d("SharedPrefsBase.storeMap: Failed to encode int map to shared preferences. $value $e")
            Timber.e("Failed to write int map to shared preferences")

        }

    }

    override fun storeNewValueInMapOfStrings(key: String, value: Pair<String, String>) {
        try {
            // Read, update, write: a new key is added and an existing key's value is replaced. If
            // the stored JSON cannot be decoded, the read gives an empty map, so the write leaves
            // only this one entry.
            val mapOfValues = getMapOfStrings(key).toMutableMap()
            mapOfValues[value.first] = value.second
            edit.putString(key, JsonIgnoreUnknownKeys.json.encodeToString(MapSerializer(String.serializer(), String.serializer()), mapOfValues)).commit()
        } catch (e: Exception){
            Timber.d("SharedPrefsBase.storeMap: Failed to encode string map to shared preferences. $value $e")
            Timber.e("Failed to write string map to shared preferences")

        }
    }

    // --- Private --------------------------------------------------------------------------------



    private val edit: SharedPreferences.Editor get() = preferences.edit()

    /**
     * Looked up again on every access instead of being cached in a field.
     */
    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(
            sharedPreferencesName,
            Context.MODE_PRIVATE
        )

    /**
     * All writes go to the default file, and the auth file is only read as a fallback for strings.
     */
    companion object {
        private const val sharedPreferencesName = "sensi_default_prefs"
        private const val keychainFilename = "sensi_auth_prefs"
    }
}
