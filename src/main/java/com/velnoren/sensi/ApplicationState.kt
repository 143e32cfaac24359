/*
 * Holds app-wide state in a singleton created by init: the selected thermostat, the list of
 * available thermostats, the schedule-editing fields and the last active response, which is kept
 * as JSON in shared preferences. Assigning availableThermostats brings the current selection in
 * line with the new list. Reading currentThermostat before one is set builds a thermostat from the
 * last selected icd stored in preferences.
 */
package com.velnoren.sensi

import android.content.Context
import android.content.Intent

import com.velnoren.restfetcher.SharedPrefsBase
import com.velnoren.sensi.api.SocketThermostat
import com.velnoren.sensi.dashboard.DashboardActivity
import com.velnoren.sensi.thermostat.IThermostat
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.sensinetwork.signalr.parser.ActiveResponse
import com.velnoren.sensinetwork.signalr.parser.DailyResponse
import com.velnoren.sensinetwork.signalr.parser.ScheduleResponse
import com.velnoren.sensinetwork.signalr.parser.ScheduleType
import com.google.gson.Gson

import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein

class ApplicationState private constructor(private val context: Context): KodeinAware {
    override val kodein by closestKodein(context)
    private val sharedPrefs = SharedPrefsBase(context)
    private var thermostat: IThermostat? = null
    private var thermostats: List<IThermostat>? = null
    /**
     * Set to true when an empty thermostat list is assigned, and to false when a non-empty one is.
     */
    private var showInstallThermostat = false

    /**
     * Stored in a companion field, so the schedule being edited survives init replacing the
     * instance.
     */
    var currentScheduleToEdit: ScheduleResponse?
        get() = scheduleToEdit
        set(value) { scheduleToEdit = value }

    var isCreatingNewSchedule: Boolean = false
    var currentScheduleType: ScheduleType? = null
    var dailyScheduleToEdit: DailyResponse? = null
    var dailyScheduleIndexToEdit = 0

    var activeResponse: ActiveResponse?
        get() {
            // Each read parses the stored JSON again, so every caller gets a new object rather
            // than a shared one.
            val json = sharedPrefs.getStringValue(ACTIVE_RESPONSE_KEY)
            return Gson().fromJson(json, ActiveResponse::class.java)
        }
        set(value) {
            val json = Gson().toJson(value)
            sharedPrefs.storeStringValue(ACTIVE_RESPONSE_KEY, json)
        }

    /**
     * Acts only when a thermostat is already selected. If that thermostat's icd is missing from
     * the new list, it selects the first entry and relaunches the dashboard. Callers pass a
     * non-empty list, so index 0 exists. Example: with current icd A and list [B, C], B becomes
     * current.
     */
    private fun ensureCurrentThermostat(availableThermostats: List<IThermostat>) {
        thermostat?.let {
            if (availableThermostats.any { it.icd == thermostat?.icd }.not()) {
                thermostat = availableThermostats[0]

                // Bring the dashboard to the top and drop the activities above it
                val intent = Intent(SensiApplication.applicationInstance, DashboardActivity::class.java)
                // NEW_TASK is required because the activity is started from the application
                // context, not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                SensiApplication.applicationInstance.startActivity(intent)
            }
        }
    }

    var availableThermostats: List<IThermostat>
        get() {
            if (thermostats == null) {
                thermostats = ArrayList()
            }
            return thermostats as MutableList<IThermostat>
        }
        set(value) {
            when {
                value.isNotEmpty() -> {
                    // Runs while thermostats still holds the old list, before the new one is
                    // stored below.
                    ensureCurrentThermostat(value)
                    showInstallThermostat = false
                }
                else -> {
                    // Clearing the selection makes the next currentThermostat read rebuild one
                    // from preferences.
                    thermostat = null
                    showInstallThermostat = true
                }
            }
            thermostats = value
        }

    var currentThermostat: IThermostat
        get() {
            thermostat?.let { return it }

            // Falls back to an empty icd when none was saved.
            val lastSelectedIcd = context.getSharedPreferences("sensi_default_prefs", Context.MODE_PRIVATE).getString("LastSelectedIcd", "")

            thermostat = Thermostat(SocketThermostat(mutableMapOf("icd_id" to lastSelectedIcd)), 1, kodein)
            return thermostat as IThermostat
        }
        set(value) {
            thermostat = value
            // Setting a thermostat also calls populate on its registration model.
            value.thermostatRegistrationModel.populate()
        }

    companion object {
        private const val ACTIVE_RESPONSE_KEY = "ActiveResponse"

        private var scheduleToEdit: ScheduleResponse? = null

        /**
         * Null until init runs, and each call to init replaces it.
         */
        var instance: ApplicationState? = null
            private set


        fun init(context: Context) {
            instance = ApplicationState(context)
        }

    }
}
