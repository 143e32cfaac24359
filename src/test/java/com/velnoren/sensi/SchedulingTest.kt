package com.velnoren.sensi

import android.content.Intent
import android.os.Parcel
import android.view.ViewGroup
import android.webkit.WebView
import com.common.Storage
import com.google.android.gms.location.Geofence
import com.velnoren.sensi.scheduling.geofencing.GeofenceBroadcastReceiver
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.velnoren.sensi.scheduling_v2.SchedulingActivity
import com.velnoren.sensi.scheduling_v2.SchedulingActivityArgs
import com.velnoren.sensi.scheduling_v2.SchedulingRoutes
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Scheduling and geofencing against the cloud stand-in (stubs/cloud; CI starts it on 127.0.0.1:8480).
 */
@RunWith(RobolectricTestRunner::class)
class SchedulingTest {
    @get:Rule val seed = StandInSeed()

    private val app get() = RuntimeEnvironment.getApplication()
    private val storage get() = SensiApplication.instance<Storage>()
    private val device get() = storage.getStringValue("device_id")
    private val icd = "36-6f-92-ff-fe-0a-1b-01"

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Puts this account's thermostats back as seeded, then logs in on the login screen. */
    private fun logIn() {
        standIn("POST", "token?device=${storage.getOrGenerateString("device_id")}", """{"grant_type":"password","username":"user@example.com","password":"Password1!"}""")
        putAccountBack()
        logInNext()
    }

    /** Leaves the account's thermostats as seeded for the tests that follow. */
    @After
    fun putThermostatsBack() = putAccountBack()

    /** Starts scheduling as the control screen does: icdId, scale and the first route. */
    private fun openScheduling(initialRoute: String? = null): ActivityScenario<SchedulingActivity> {
        logIn()
        return ActivityScenario.launch(Intent(app, SchedulingActivity::class.java)
            .putExtras(SchedulingActivityArgs(icd, "f", initialRoute).toBundle()))
    }

    private fun waitForText(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** The socket events the stand-in received from this device, as event name to payload. */
    private fun socketRequests(event: String) = socketRequests().filter { it.first == event }.map { JSONObject(it.second) }

    @Test
    fun landingShowsActiveSchedulesAndTurnsSchedulingOff() {
        val scenario = openScheduling()
        waitForText("Default Heat")
        compose.onNodeWithText("Off").performClick()
        assertNotNull(waitFor {
            JSONObject(standIn("GET", "thermostats/$device/$icd/state/control")).optString("mode").takeIf { it == "off" }
        })
        compose.onNodeWithContentDescription("Back Button").performClick()
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun helpOpensTheChatAssistant() {
        val scenario = openScheduling()
        waitForText("Default Heat")
        compose.onNodeWithContentDescription("Get help").performClick()
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val web = generateSequence(listOf(activity.window.decorView)) { views ->
                views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }
                    .takeIf { it.isNotEmpty() }
            }.flatten().filterIsInstance<WebView>().first()
            assertEquals(activity.getString(R.string.chatbot_mavenoid_url), shadowOf(web).lastLoadedUrl)
        }
    }

    @Test
    fun geofenceModeAsksForLocationFirst() {
        openScheduling()
        waitForText("Default Heat")
        compose.onNodeWithText("Geofence").performClick()
        waitForText(app.getString(R.string.foreground_location_required_api_31))
        assertEquals("scheduling", JSONObject(standIn("GET", "thermostats/$device/$icd/state/control")).getString("mode"))
    }

    @Test
    fun refusedModeChangeKeepsTheCurrentMode() {
        openScheduling()
        waitForText("Default Heat")
        val seed = "seed/setControlEventErrorCode/$device/$icd"
        standIn("PUT", seed, """{"code":500}""")
        try {
            compose.onNodeWithText("Off").performClick()
            compose.waitUntil(15_000) { runCatching { compose.onNodeWithText("Schedule").assertIsOn() }.isSuccess }
            compose.onNodeWithText("Off").assertIsOff()
            assertEquals("scheduling", JSONObject(standIn("GET", "thermostats/$device/$icd/state/control")).getString("mode"))
        } finally {
            standIn("PUT", seed, "{}")  // the stand-in applies a seeded refusal to every device
        }
    }

    @Test
    fun duplicatedScheduleIsReadBackAndMadeActive() {
        openScheduling(SchedulingRoutes.scheduleSelectionRoute("HEAT"))
        waitForText("Default Heat")
        compose.onNodeWithContentDescription("Schedule options for Default Heat").performClick()
        compose.onNodeWithText("Duplicate").performClick()
        waitForText("Default Heat (Copy)")
        compose.onNodeWithText("Default Heat (Copy)").performClick()
        // The copy reads back as the active schedule.
        compose.waitUntil(15_000) { runCatching { compose.onNodeWithText("Default Heat (Copy)").assertIsSelected() }.isSuccess }
        compose.onNodeWithText("Default Heat").assertIsNotSelected()
    }

    @Test
    fun editedEventIsSavedToTheSchedule() {
        openScheduling(SchedulingRoutes.scheduleSelectionRoute("HEAT"))
        waitForText("Default Heat")
        compose.onNodeWithContentDescription("Schedule options for Default Heat").performClick()
        compose.onNodeWithText("Edit").performClick()
        waitForText("06:00")
        compose.onAllNodesWithText("06:00", substring = true)[0].performClick()
        waitForText("Heat to")
        compose.onNodeWithText("+").performClick()
        compose.onNodeWithText("Save").performClick()
        waitForText("06:00")
        compose.onNodeWithText("Save").performClick()
        val update = waitFor { socketRequests("update_schedule").lastOrNull() }
        assertTrue(update!!.getJSONObject("schedule").getJSONObject("mon").getJSONObject("06:00").getInt("heat") > 68)
    }

    @Test
    fun leavingTheGeofenceTellsTheCloudThePhoneIsAway() {
        logIn()
        // This phone is enrolled for geofencing: the cloud's token is stored as enrolment stores it.
        val token = JSONObject(standIn("POST", "thermostat/$icd/control/device", "{}", storage.getStringValue("access_token")))
        storage.storeStringValue("geotoken$icd", token.getString("geofencing_token"))
        val fence = Geofence.Builder().setRequestId(icd).setCircularRegion(40.0, -90.0, 4828f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT).build()
        val bytes = Parcel.obtain().run { (fence as android.os.Parcelable).writeToParcel(this, 0); marshall().also { recycle() } }
        app.sendBroadcast(Intent(app, GeofenceBroadcastReceiver::class.java).setAction(GeofenceBroadcastReceiver.action)
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_EXIT)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes)))
        val control = waitFor {
            JSONObject(standIn("GET", "thermostats/$device/$icd/state/control/devices")).optString(device).takeIf { it == "away" }
        }
        assertEquals("away", control)
    }
}
