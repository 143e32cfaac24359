/*
 * Copies SharedPreferences entries into a new DataStore Preferences built from the given snapshot.
 * Keys that the snapshot already holds are skipped, and the result contains the old entries plus
 * the added ones.
 */
package unnamed

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

suspend fun migrate(view: SharedPreferencesView, prefs: Preferences) = prefs
    .asMap().keys.map { it.name }.run {
        // Keys are compared by name only, so an existing value wins even when it has a different
        // type from the SharedPreferences entry.
        view.getAll().filter { it.key !in this }
    }.run {
        // Edits are made on a mutable copy, so the passed prefs is left unchanged.
        prefs.toMutablePreferences().apply {
            forEach {
                // The runtime type of each value picks the typed key. A Set goes under a
                // string-set key, and values of any other type are left out.
                when (it.value) {
                    is Boolean -> this[booleanPreferencesKey(it.key)] = it.value as Boolean
                    is Float -> this[floatPreferencesKey(it.key)] = it.value as Float
                    is Int -> this[intPreferencesKey(it.key)] = it.value as Int
                    is Long -> this[longPreferencesKey(it.key)] = it.value as Long
                    is String -> this[stringPreferencesKey(it.key)] = it.value as String
                    is Set<*> -> this[stringSetPreferencesKey(it.key)] = it.value as Set<String>
                }
            }
        }.toPreferences()
    }
