/*
 * Declares typed persistence keyed by strings for strings, string sets, integers, booleans and
 * maps, with the shared key names held in the companion. Getters return non-null types, so an
 * implementation must supply some value for absent keys, and containsKey is the way to tell
 * absence apart. Only the string and integer stores report success as a Boolean, and only the
 * string and boolean stores accept null values. storeNewValueInMapOfStrings adds one pair to an
 * existing map, while ints are stored as a whole map.
 */
package com.common

/**
 * Storage interface for persisting data.
 */
interface Storage {
    fun containsKey(key: String): Boolean
    fun storeStringValue(key: String, value: String?): Boolean
    fun getStringValue(key: String): String
    fun storeStringSetValue(key: String, value: Set<String>)
    fun getStringSetValue(key: String): Set<String>
    fun storeIntegerValue(key: String, value: Int):Boolean
    fun getIntegerValue(key: String): Int
    fun getIntegerValue(key: String, defaultValue: Int): Int
    fun storeBooleanValue(key: String, value: Boolean?)
    /**
     * Callers that omit defaultValue get false for a missing key.
     */
    fun getBooleanValue(key: String, defaultValue: Boolean = false): Boolean
    fun getMapOfStrings(key: String): Map<String, String>
    fun storeMapOfInts(key: String, value: Map<String, Int>)
    fun getMapOfInts(key: String): Map<String, Int>
    fun storeNewValueInMapOfStrings(key: String, value: Pair<String, String>)
    fun deleteValue(key: String)
    fun getOrGenerateString(key:String): String

    /**
     * These strings are the stored keys themselves, so changing a value stops reads from finding
     * data already saved under the old string.
     */
    companion object {
        const val STORAGE = "STORAGE"
        const val USERNAME_KEY = "username_key"
        const val DEVICE_ID_KEY = "device_id"
        const val FIRST_NAME_KEY = "fist_name_key"
        const val LAST_NAME_KEY = "last_name_key"
        const val USER_ID_KEY = "user_id"
        const val ACCESS_TOKEN_KEY = "access_token"
        const val REFRESH_TOKEN_KEY = "refresh_token"
        const val GEOFENCING_TOKEN_KEY = "geotoken"
        const val PHONE_NUMBER_KEY = "phone_number_key"
        const val OFFERS_OPT_IN_KEY = "offers_opt_in_key"
        const val ENVIRONMENTAL_CONTROLS_VIEW_PAGER_INDEX = "environmental_controls_view_pager_index"
        const val ALERT_OPT_IN_KEY = "alert_opt_in_key"
        const val SERVICE_REMINDER_PUSH_NOTIFICATION = "SERVICE_REMINDER_PUSH_NOTIFICATION"
        const val SERVICE_REMINDER_EMAIL = "SERVICE_REMINDER_EMAIL"
        const val APP_DEPRECATION_WARNING_EXPIRY_TIMESTAMP = "app_deprecation_warning_expiry_timestamp"
        const val ALEXA_GENERATED_STATE = "alexa_generated_state"
        const val SPOTLIGHT_CARD_REJECT_TIMESTAMPS = "spotlight_card_reject_timestamps"
        const val OUTDOOR_SENSOR_TIP_SHOWN = "outdoor_sensor_tip_shown"
    }
}
