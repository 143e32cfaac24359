/*
 * Sends analytics events, the user id and user properties to the injected FirebaseBinder. Each
 * event is logged through Timber first. Event names and property keys are sanitized, and property
 * values are sent as strings.
 */
package com.velnoren.sensi.util.wrappers

import android.os.Bundle
import com.common.IAnalyticsWrapper
import com.velnoren.sensi.SensiApplication
import org.kodein.di.direct
import org.kodein.di.instance
import timber.log.Timber

class AnalyticsWrapper(
    private val fbWrapper: FirebaseBinder = SensiApplication.di.direct.instance()
): IAnalyticsWrapper {
    override fun addEvent(eventName: String) {
        addEvent(eventName, mapOf<String, Any>())
    }

    override fun addEvent(eventName: String, properties: Map<String, Any?>) {
        Timber.d("AnalyticsWrapper.addEvent:$eventName, properties: $properties")

        // This only warns, because sanitizeName still cuts the name to 40 characters.
        if (eventName.length > 40) {
            Timber.w("WARNING!!! Firebase event name is too long: $eventName")
        }

        val bundle = Bundle()
        properties.forEach {
            // Keys are sanitized and then given an s_ prefix, and a null value is stored as the
            // string "null".
            bundle.putString("s_${sanitizeName(it.key)}", it.value.toString())
        }
        fbWrapper.logEvent(sanitizeName(eventName), bundle)
    }

    override fun setUserId(userId: String) {
        Timber.d("AnalyticsWrapper.setUserId: $userId")
        fbWrapper.setUserId(userId)
    }

    /**
     * Key and value are passed through without being sanitized.
     */
    override fun setUserProperty(key: String, value: String) {
        fbWrapper.setUserProperty(key, value)
    }

    companion object {
        private const val FIREBASE_MAX_CUSTOM_USER_PROPERTY_NAME_LENGTH = 40

        /**
         * Example: "app-open: now!" becomes "app_open__now!" and then "app_open__now".
         */
        private fun sanitizeName(eventName: String): String {
            // Firebase allows only alphanumeric plus underscore.
            return eventName
                .replace("[-: ]".toRegex(), "_")
                .replace("\\W".toRegex(), "")
                .take(FIREBASE_MAX_CUSTOM_USER_PROPERTY_NAME_LENGTH)
        }
    }
}
