/*
 * Defines the scheduling route strings and a NavType that carries a ScheduleParcel inside a route
 * as URI-encoded JSON. The builder functions produce concrete routes, and the Pattern functions
 * produce the placeholder forms registered in the NavHost, so the two must keep the same segment
 * order.
 */
package com.velnoren.sensi.scheduling_v2

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.velnoren.sensi.scheduling.ScheduleParcel
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object SchedulingRoutes {
    const val SCHEDULE_LANDING = "scheduling_landing"
    const val SENSI_HELP = "scheduling_sensi_help"
    const val SCHEDULE_SELECTION = "schedule_selection"
    const val EDIT_SCHEDULE = "edit_schedule"
    const val EDIT_EVENT = "edit_event"

    /**
     * false makes the argument non-nullable; get returns null only when the bundle holds no string
     * under the key.
     */
    val ScheduleParcelNavType: NavType<ScheduleParcel> = object : NavType<ScheduleParcel>(false) {
        override fun get(bundle: Bundle, key: String): ScheduleParcel? {
            return bundle.getString(key)?.let { parseValue(it) }
        }

        override fun parseValue(value: String): ScheduleParcel {
            return Json.decodeFromString<ScheduleParcel>(Uri.decode(value))
        }

        override fun put(bundle: Bundle, key: String, value: ScheduleParcel) {
            // put stores the encoded form and get decodes it through parseValue, so a bundle round
            // trip returns an equal parcel.
            bundle.putString(key, serializeAsValue(value))
        }

        override fun serializeAsValue(value: ScheduleParcel): String {
            return Uri.encode(Json.encodeToString(value))
        }
    }

    fun scheduleSelectionRoute(scheduleType: String) = "$SCHEDULE_SELECTION/${scheduleType}"
    fun scheduleSelectionRoutePattern() = "$SCHEDULE_SELECTION/{scheduleType}"
    /**
     * icdId and scale are inserted unencoded, so neither may contain '/'. The parcel's JSON is
     * percent-encoded so that its quotes, braces and slashes stay within one segment.
     */
    fun editScheduleRoute(scheduleParcel: ScheduleParcel, icdId: String, scale: String) =
        "$EDIT_SCHEDULE/$icdId/$scale/${ScheduleParcelNavType.serializeAsValue(scheduleParcel)}"

    fun editScheduleRoutePattern() = "$EDIT_SCHEDULE/{icdId}/{scale}/{scheduleParcel}"
}
