/*
 * Drives the Compose scheduling screen of SchedulingActivity and its geofence mode under
 * Robolectric. Each test logs in and launches the activity with SchedulingActivityArgs: the
 * thermostat id, "f" and an optional first route. It then finds nodes by text, test tag or content
 * description and checks the outcome on the server, reading the thermostat's control state with
 * standIn or the update_schedule socket events. Some tests seed a server-side error or edit the
 * thermostat record before acting. The geofence tests swap Play location services for
 * PlayLocationStandIn, which records the fences and location callbacks so the test can deliver
 * fixes and transitions itself.
 */
package com.velnoren.sensi

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Parcel
import android.view.ViewGroup
import android.webkit.WebView
import com.common.Storage
import com.common.wrappers.GeocoderWrapper
import com.common.wrappers.GeocoderWrapperInterface
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.velnoren.sensi.scheduling.SchedulesRepos
import com.velnoren.sensi.scheduling_v2.SchedulingActivity
import com.velnoren.sensi.scheduling_v2.SchedulingActivityArgs
import com.velnoren.sensi.scheduling_v2.SchedulingRoutes
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy
import java.util.Locale

/**
 * Scheduling and geofencing against the cloud stand-in (stubs/cloud; CI starts it on 127.0.0.1:8480).
 */
@RunWith(RobolectricTestRunner::class)
class SchedulingTest {
    @get:Rule val seed = StandInSeed()

    private val app get() = RuntimeEnvironment.getApplication()
    private val storage get() = SensiApplication.instance<Storage>()
    /**
     * Read from storage at each use, so it holds the id only after login has stored it; it forms
     * part of every server path below.
     */
    private val device get() = storage.getStringValue("device_id")
    /**
     * The one thermostat id the tests target. The same literal must match the fence request id and
     * the server paths.
     */
    private val icd = "36-6f-92-ff-fe-0a-1b-01"

    /**
     * An empty compose rule starts no activity of its own. ActivityScenario launches
     * SchedulingActivity, and the rule finds that activity's Compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Starts scheduling as the control screen does: icdId, scale and the first route. */
    private fun openScheduling(initialRoute: String? = null): ActivityScenario<SchedulingActivity> {
        // The intent logInNext returns is not used here, because scheduling is launched directly
        // instead of through home.
        logInNext()
        return launchScheduling(initialRoute)
    }

    /**
     * Launches without logging in again, so a test can reopen the screen within the same session
     * after closing it.
     */
    private fun launchScheduling(initialRoute: String? = null): ActivityScenario<SchedulingActivity> =
        ActivityScenario.launch(Intent(app, SchedulingActivity::class.java)
            .putExtras(SchedulingActivityArgs(icd, "f", initialRoute).toBundle()))

    /**
     * Counts matching nodes instead of asserting, so nothing throws while the screen is still
     * loading. substring lets a longer label match, and after 15 seconds waitUntil gives up and
     * fails.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** The socket events the stand-in received from this device, as event name to payload. */
    private fun socketRequests(event: String) = socketRequests().filter { it.first == event }.map { JSONObject(it.second) }

    @Test
    fun landingShowsActiveSchedulesAndTurnsSchedulingOff() {
        val scenario = openScheduling()
        waitForText("Default Heat")
        // Tapping Off must reach the thermostat, so the test then polls the server's control state
        // until its mode reads off.
        compose.onNodeWithText("Off").performClick()
        assertNotNull(waitFor {
            JSONObject(standIn("GET", "thermostats/$device/$icd/state/control")).optString("mode").takeIf { it == "off" }
        })
        compose.onNodeWithContentDescription("Back Button").performClick()
        // Back must finish the activity instead of leaving it open on another route.
        scenario.onActivity { assertTrue(it.isFinishing) }
        scenario.close()
        // Opened again, the screen reads Off back from the thermostat's state.
        launchScheduling()
        // assertIsOn throws until the state is loaded, so runCatching turns it into a condition
        // waitUntil can retry.
        compose.waitUntil(15_000) { runCatching { compose.onNodeWithText("Off").assertIsOn() }.isSuccess }
        compose.onNodeWithText("Schedule").assertIsOff()
    }

    @Test
    fun helpOpensTheChatAssistant() {
        val scenario = openScheduling()
        waitForText("Default Heat")
        compose.onNodeWithContentDescription("Get help").performClick()
        compose.waitForIdle()
        // generateSequence yields the decor view, then each level of children, and stops at the
        // first empty level. Flattening gives every view, and the first WebView is the chat.
        scenario.onActivity { activity ->
            val web = generateSequence(listOf(activity.window.decorView)) { views ->
                views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }
                    .takeIf { it.isNotEmpty() }
            }.flatten().filterIsInstance<WebView>().first()
            // The chat must load the URL kept in the chatbot string resource.
            assertEquals(activity.getString(R.string.chatbot_mavenoid_url), shadowOf(web).lastLoadedUrl)
        }
    }

    @Test
    fun helpChatLinkThatNoAppOpensKeepsTheChatOpen() {
        val scenario = openScheduling()
        waitForText("Default Heat")
        compose.onNodeWithContentDescription("Get help").performClick()
        compose.waitForIdle()
        // With activity checks on, starting an intent that nothing resolves fails as it would on a
        // device, which is the case the chat's link handling must survive.
        shadowOf(app).checkActivities(true)  // no installed app handles mailto here
        val mail = linkTap("mailto:help@example.com")
        scenario.onActivity { activity ->
            val web = generateSequence(listOf(activity.window.decorView)) { views ->
                views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }
                    .takeIf { it.isNotEmpty() }
            }.flatten().filterIsInstance<WebView>().first()
            // Returning true tells the WebView not to navigate to the link itself, so the chat
            // page stays loaded after the mailto fails to open.
            assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, mail))
        }
    }

    @Test
    fun geofenceModeAsksForLocationFirst() {
        openScheduling()
        waitForText("Default Heat")
        compose.onNodeWithText("Geofence").performClick()
        // Without granted location permission, choosing Geofence first shows the
        // foreground-location explanation.
        waitForText(app.getString(R.string.foreground_location_required_api_31))
        // Nothing has been sent yet, so the server still holds the scheduling mode.
        assertEquals("scheduling", JSONObject(standIn("GET", "thermostats/$device/$icd/state/control")).getString("mode"))
    }

    @Test
    fun refusedModeChangeKeepsTheCurrentMode() {
        openScheduling()
        waitForText("Default Heat")
        // The error is seeded after the screen has loaded, so only the Off tap below meets the 500
        // answer.
        standIn("PUT", "seed/setControlEventErrorCode/$device/$icd", """{"code":500}""")
        compose.onNodeWithText("Off").performClick()
        // Schedule must come back on and Off must not stay on, so the screen follows the refused
        // answer instead of the tap.
        compose.waitUntil(15_000) { runCatching { compose.onNodeWithText("Schedule").assertIsOn() }.isSuccess }
        compose.onNodeWithText("Off").assertIsOff()
        assertEquals("scheduling", JSONObject(standIn("GET", "thermostats/$device/$icd/state/control")).getString("mode"))
    }

    @Test
    fun duplicatedScheduleIsReadBackAndMadeActive() {
        // The screen opens straight on the heat schedule list through its route, skipping the
        // landing page.
        openScheduling(SchedulingRoutes.scheduleSelectionRoute("HEAT"))
        waitForText("Default Heat")
        compose.onNodeWithContentDescription("Schedule options for Default Heat").performClick()
        compose.onNodeWithText("Duplicate").performClick()
        waitForText("Default Heat (Copy)")
        // Tapping the copy picks it as the schedule to use.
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
        // Index 0 takes the first event at 06:00, since the substring match can find that time on
        // more than one node.
        compose.onAllNodesWithText("06:00", substring = true)[0].performClick()
        waitForText("Heat to")
        // The check below only needs the saved heat value to be above 68, so it does not depend on
        // how far one tap of + moves.
        compose.onNodeWithText("+").performClick()
        // The first Save closes the event editor and returns to the schedule, shown by 06:00
        // appearing again. The second Save sends the whole schedule.
        compose.onNodeWithText("Save").performClick()
        waitForText("06:00")
        compose.onNodeWithText("Save").performClick()
        val update = waitFor { socketRequests("update_schedule").lastOrNull() }
        // In the sent payload, schedule.mon["06:00"].heat holds the edited setpoint.
        assertTrue(update!!.getJSONObject("schedule").getJSONObject("mon").getJSONObject("06:00").getInt("heat") > 68)
    }

    @Test
    fun renamedGrownScheduleIsSavedAndReadBack() {
        RuntimeEnvironment.setQualifiers("+h2000dp")  // every day group on one screen
        val scenario = openScheduling(SchedulingRoutes.scheduleSelectionRoute("HEAT"))
        editSchedule("Default Heat")
        // The schedule name is the field that accepts text input, and its text is replaced with
        // the new name.
        compose.onNode(hasSetTextAction()).performTextReplacement("Family Heat")
        compose.onNodeWithText("Add event").performClick()
        waitForText("Heat to")
        compose.onNodeWithText("Save").performClick()
        waitForText("Add new day group")
        compose.onNodeWithText("Add new day group").performClick()
        // Day buttons share one tag per weekday across all day groups, so the index picks which
        // group's button is tapped.
        compose.onAllNodesWithTag("dayButton_Sun")[1].performClick()
        // The clickable node inside the first group's header opens that group's options.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasTestTag("dayGroupHeader_0"))).performClick()
        compose.onNodeWithText("Duplicate").performClick()
        compose.onAllNodesWithTag("dayButton_Sat")[2].performClick()
        compose.onNodeWithText("Save").performClick()

        val update = waitFor { socketRequests("update_schedule").lastOrNull() }!!
        assertEquals("Family Heat", update.getString("name"))
        val week = update.getJSONObject("schedule")
        // Monday has five events: the ones it already had plus the one added above.
        assertEquals(5, week.getJSONObject("mon").length())
        // Saturday must match Monday exactly, compared as JSON text.
        assertEquals(week.getJSONObject("mon").toString(), week.getJSONObject("sat").toString())
        // Keys are sorted so the check does not depend on the order JSONObject returns them in.
        // Sunday keeps the four times listed.
        assertEquals(listOf("06:00", "08:00", "17:00", "22:00"), week.getJSONObject("sun").keys().asSequence().toList().sorted())

        scenario.close()
        // The screen is launched afresh, so the checks below read the saved schedule back instead
        // of the edited in-memory one.
        launchScheduling(SchedulingRoutes.scheduleSelectionRoute("HEAT"))
        editSchedule("Family Heat")
        compose.onNode(hasSetTextAction() and hasText("Family Heat")).assertExists()
        // The first group's header lists Mon to Sat joined by commas. The second lists only Sun.
        compose.onNode(hasTestTag("dayGroupHeader_0") and hasAnyDescendant(hasText("Mon, Tue, Wed, Thu, Fri, Sat"))).assertExists()
        compose.onNode(hasTestTag("dayGroupHeader_1") and hasAnyDescendant(hasText("Sun"))).assertExists()
        // Events carry a per-group tag, so counting tags gives the events in each group: five and
        // four, as sent.
        compose.onAllNodesWithTag("dayGroupEvent_0").assertCountEquals(5)
        compose.onAllNodesWithTag("dayGroupEvent_1").assertCountEquals(4)
    }

    @Test
    fun secondThermostatsSchedulesAskedWhileTheFirstsLoadShow() {
        logInNext()
        val upstairs = "36-6f-92-ff-fe-0a-1b-02"
        // Both thermostats' schedules are asked for at once; the first one's fetch is still running.
        SensiApplication.instance<SchedulesRepos>().apply { getSchedules(icd); getSchedules(upstairs) }
        // The screen opens for the second thermostat, so its schedules must show even though the
        // first thermostat's fetch has not completed.
        ActivityScenario.launch<SchedulingActivity>(Intent(app, SchedulingActivity::class.java)
            .putExtras(SchedulingActivityArgs(upstairs, "f", SchedulingRoutes.scheduleSelectionRoute("HEAT")).toBundle()))
        waitForText("Default Heat")
    }

    /**
     * Waits for the named schedule, opens its options and picks Edit. The editor counts as open
     * once an event at 06:00 shows.
     */
    private fun editSchedule(name: String) {
        waitForText(name)
        compose.onNodeWithContentDescription("Schedule options for $name").performClick()
        compose.onNodeWithText("Edit").performClick()
        waitForText("06:00")
    }

    @Test
    @Config(shadows = [PlayLocationStandIn::class])
    fun geofenceModeFollowsThePhoneOutAndHome() {
        val scenario = openScheduling()
        waitForText("Default Heat")
        // The thermostat's address is at 40,-90 for this host's geocoder.
        val geocoder = GeocoderWrapper::class.java.getDeclaredField("geocoder").apply { isAccessible = true }
            .get(SensiApplication.instance<GeocoderWrapperInterface>()) as Geocoder
        // The wrapper keeps its Geocoder in a private field, which the test reads by reflection so
        // that it can set on its shadow the address the lookup returns.
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.US).apply { latitude = 40.0; longitude = -90.0 }))
        compose.onNodeWithText("Geofence").performClick()
        // Geofence asks in two rounds: foreground location first, then background, each after its
        // own explanation.
        grantAsked(scenario, R.string.foreground_location_required_api_31)
        grantAsked(scenario, R.string.background_location_required_step)

        assertNotNull(waitFor {
            // The mode changes to geofencing only after both permissions are granted.
            JSONObject(standIn("GET", "thermostats/$device/$icd/state/control")).optString("mode").takeIf { it == "geofencing" }
        })
        // The first recorded registration gives the fence request and the PendingIntent that the
        // app wants transitions delivered to.
        val (request, intent) = waitFor { PlayLocationStandIn.fences.firstOrNull() }!!
        val fence = request.geofences.single()
        // The fence is keyed by the thermostat id and centred on the geocoded point.
        assertEquals(icd, fence.requestId)
        assertEquals(40.0, fence.latitude, 0.0)
        assertEquals(-90.0, fence.longitude, 0.0)
        // The phone's first accurate fix completes the geofence.
        waitFor { PlayLocationStandIn.trackers.firstOrNull() }!!.onLocationResult(LocationResult.create(listOf(
            Location("fused").apply { latitude = 40.01; longitude = -90.0; accuracy = 10f })))
        // The fix at 40.01,-90 with 10 m accuracy is about 1.1 km north of the fence centre. After
        // it is delivered, the thermostat id must appear in the stored geofenceEvents text.
        assertTrue(storage.getStringValue("geofenceEvents").contains(icd))

        // Play services reports the transitions through the intent the app gave it; the receiver
        // tells the cloud with the stored token.
        for ((transition, where) in listOf(Geofence.GEOFENCE_TRANSITION_EXIT to "away", Geofence.GEOFENCE_TRANSITION_ENTER to "home")) {
            // The fence is written to a Parcel and marshalled to bytes, the form in which the
            // geofence_list extra carries fences.
            val bytes = Parcel.obtain().run { (fence as android.os.Parcelable).writeToParcel(this, 0); marshall().also { recycle() } }
            // Sending the app's own PendingIntent delivers the transition to whatever component
            // the app registered.
            intent.send(app, 0, Intent()
                .putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes)))
            // Exit must mark this phone away, and enter must mark it home, under control/devices
            // keyed by the device id.
            assertEquals(where, waitFor {
                JSONObject(standIn("GET", "thermostats/$device/$icd/state/control/devices")).optString(device).takeIf { it == where }
            })
        }
        // Transitions change only the phone's presence, so the mode stays geofencing.
        assertEquals("geofencing", JSONObject(standIn("GET", "thermostats/$device/$icd/state/control")).getString("mode"))
    }

    @Test
    fun phoneJoiningAGeofenceWhoseAddressIsNotFoundIsNotLeftEnrolled() {
        logInNext()
        // Another phone has put the thermostat in geofence mode; this one has not joined it.
        val thermostats = JSONArray(standIn("GET", "thermostats/$device"))
        (0 until thermostats.length()).map(thermostats::getJSONObject).single { it.getString("icd_id") == icd }.getJSONObject("state")
            .put("scheduling", "off").put("control", JSONObject().put("mode", "geofencing").put("devices", JSONObject().put("other-phone", "home")))
        // Only this thermostat's entry is edited, but the whole list is written back in one PUT.
        standIn("PUT", "thermostats/$device", thermostats.toString())
        standIn("PUT", "state/$device")
        // All location permissions are granted up front, so choosing Geofence skips the permission
        // rounds and goes straight to the address lookup.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        launchScheduling()
        // The host's geocoder finds no place for the thermostat's address.
        waitForText(app.getString(R.string.setback))
        // More than one node carries the Geofence text here, and the last one is tapped.
        compose.onAllNodesWithText("Geofence").onLast().performClick()
        waitForText(app.getString(R.string.geolocationNotFoundTitle))
        // This phone must be dropped from the devices, while the other phone's entry is kept.
        assertNotNull(waitFor {
            JSONObject(standIn("GET", "thermostats/$device/$icd/state/control/devices")).takeIf { !it.has(device) && it.has("other-phone") }
        })
    }

    /** Confirms Android's location permission dialog for what the screen asked, after [title]'s explanation. */
    private fun grantAsked(scenario: ActivityScenario<SchedulingActivity>, title: Int) {
        waitForText(app.getString(title))
        // OK on the explanation makes the activity request the permissions.
        compose.onNodeWithText("OK").performClick()
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions
            // The permissions are granted in the shadow app too, so that later permission checks
            // agree with the result delivered below.
            shadowOf(app).grantPermissions(*asked)
            // IntArray(asked.size) is all zeros, and PackageManager.PERMISSION_GRANTED is 0, so
            // each asked permission reads as granted. For example, two permissions give results
            // [0, 0].
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size)))
        }
        compose.waitForIdle()
    }
}

/**
 * Play services' location service, which this host lacks: its geofencing and fused location
 * clients keep the geofences and location trackers the app adds, and answer every call with success.
 */
@Implements(LocationServices::class)
class PlayLocationStandIn {
    /**
     * Entries are only appended here, and the geofence test reads the first fence and the first
     * tracker.
     */
    companion object {
        val fences = mutableListOf<Pair<GeofencingRequest, PendingIntent>>()
        val trackers = mutableListOf<LocationCallback>()

        @JvmStatic @Implementation
        fun getGeofencingClient(context: Context): GeofencingClient = client()

        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client()

        /**
         * A dynamic proxy implements the client interface. addGeofences records its request and
         * PendingIntent, and requestLocationUpdates keeps any LocationCallback among its
         * arguments, whatever overload is called.
         */
        private inline fun <reified T> client(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            when (method.name) {
                "addGeofences" -> fences += args[0] as GeofencingRequest to args[1] as PendingIntent
                "requestLocationUpdates" -> args.filterIsInstance<LocationCallback>().forEach { trackers += it }
            }
            // Every call answers with an already-completed Task holding null, whatever the method.
            Tasks.forResult(null)
        } as T
    }
}
