// Stand-in for Firebase Remote Config, which no registry serves: it fetches its values from the cloud stand-in (GET remoteConfig at the app's cloud base URL); unfetched keys read the defaults that were set.
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.velnoren.sensi.kodein.modules.CloudUrls
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import java.net.HttpURLConnection
import java.net.URL

/**
 * Holds the in-app defaults, the settings and the values fetched from the cloud stand-in. Reads
 * return the fetched value, else the default, else "" for an unknown key.
 */
class FirebaseRemoteConfig internal constructor(private val context: Context) {
    private val defaults = HashMap<String, String>()
    private val fetched = HashMap<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    /** fetchAndActivate activates what it fetches, so nothing waits here: completes with false. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    /**
     * Asks the cloud stand-in for the values (`{"entries": {key: value}}`) once the main thread is
     * free, since the real fetch completes later too, and makes them the active ones. The task then
     * completes with true, or fails when the cloud stand-in cannot be reached. Nothing is kept
     * from an earlier start: until then reads give the defaults.
     */
    fun fetchAndActivate(): Task<Boolean> {
        synchronized(this) { fetched.clear() }
        val result = TaskCompletionSource<Boolean>()
        Handler(Looper.getMainLooper()).post {
            try {
                val connection = URL(CloudUrls.base + "remoteConfig").openConnection() as HttpURLConnection
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                val entries = JSONObject(connection.inputStream.bufferedReader().use { it.readText() }).getJSONObject("entries")
                synchronized(this) {
                    fetched.clear()
                    entries.keys().forEach { fetched[it] = entries.getString(it) }
                }
                result.setResult(true)
            } catch (e: Exception) {
                result.setException(e)
            }
        }
        return result.task
    }

    /** Drops the fetched values, the defaults and the settings. */
    fun reset(): Task<Void> {
        synchronized(this) {
            fetched.clear()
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

    /** The fetched value of [key], else its default, else "". */
    fun getString(key: String): String = synchronized(this) { fetched[key] ?: defaults[key] } ?: ""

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
