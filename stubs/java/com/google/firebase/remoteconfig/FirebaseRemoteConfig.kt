// Stand-in for Firebase Remote Config, which no registry serves: it talks to no server; values are the defaults that were set, fetches succeed with nothing new.
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

/**
 * Holds the in-app defaults and the settings. There is no server, so fetching brings no values and
 * activating changes nothing: reads return the defaults, or "" for an unknown key.
 */
class FirebaseRemoteConfig internal constructor(private val context: Context) {
    private val defaults = HashMap<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    /** Nothing was fetched, so nothing new becomes active: completes with false. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    /** No server to ask: completes with false (no new values activated). */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** Drops the defaults and the settings. */
    fun reset(): Task<Void> {
        synchronized(this) {
            defaults.clear()
            settings = FirebaseRemoteConfigSettings.Builder().build()
        }
        return Tasks.forResult(null)
    }

    /**
     * Reads the defaults from an XML resource: a root element holding `<entry><key>K</key><value>V</value></entry>`
     * elements. They replace the defaults set before. Fails if the resource is missing or malformed.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val parsed = try {
            context.resources.getXml(resourceId).use { readEntries(it) }
        } catch (e: Exception) {
            return Tasks.forException(e)
        }
        synchronized(this) {
            defaults.clear()
            defaults.putAll(parsed)
        }
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        synchronized(this) { this.settings = settings }
        return Tasks.forResult(null)
    }

    /** The default for [key], or "" when none was set. */
    fun getString(key: String): String = synchronized(this) { defaults[key] } ?: ""

    private fun readEntries(parser: XmlResourceParser): Map<String, String> {
        val entries = HashMap<String, String>()
        var key: String? = null
        var value: String? = null
        var field: String? = null
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> when (parser.name) {
                    "entry" -> { key = null; value = null }
                    "key", "value" -> field = parser.name
                }
                XmlPullParser.TEXT -> when (field) {
                    "key" -> key = parser.text.trim()
                    "value" -> value = parser.text
                }
                XmlPullParser.END_TAG -> when (parser.name) {
                    "key", "value" -> field = null
                    "entry" -> key?.let { entries[it] = value ?: "" }
                }
            }
            event = parser.next()
        }
        return entries
    }
}
