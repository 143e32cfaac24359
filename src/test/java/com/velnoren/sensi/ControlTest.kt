/*
 * Exercises the thermostat controls, usage reports, sensors list, sensor details and sensor group
 * screens under Robolectric, and checks both what they show and what the app sends. Most tests
 * start from openControls, which logs in, builds the home activity and taps the first thermostat
 * card. Later screens are then reached through the NavHostFragment in fragment_container, using
 * the host and current extensions. Outgoing traffic is read back in two forms: socketRequests
 * gives (event, payload) pairs, and requests gives the HTTP log the cloud server keeps for this
 * device. The sensor group tests instead launch SensorGroupActivity, or a bare ComponentActivity,
 * under the empty compose rule.
 */
package com.velnoren.sensi

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.common.Storage
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import com.velnoren.sensi.kodein.modules.CloudUrls
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.environmentalcontrols.ECFragmentModel
import com.velnoren.sensi.environmentalcontrols.EnvironmentalControlFragment
import com.velnoren.sensi.environmentalcontrols.fanmode.FanModeBottomSheet
import com.velnoren.sensi.settings.NavPulseActivity
import com.velnoren.sensi.scheduling_v2.SchedulingActivity
import com.velnoren.sensi.scheduling_v2.SchedulingRoutes
import android.widget.ListView
import com.velnoren.sensi.sensorgroups.SensorGroupActivity
import com.velnoren.sensi.sensorgroups.SensorGroupActivityArgs
import com.velnoren.sensi.sensorgroups.composables.EditAction
import com.velnoren.sensi.sensorgroups.composables.SensorGroupEditScreen
import com.velnoren.shared.restclient.models.Sensor
import com.velnoren.shared.sensorgroups.SensorGroupEditViewModel
import com.velnoren.shared.sensorgroups.SensorViewData
import com.velnoren.shared.sensors.DetailsUpdated
import com.velnoren.shared.sensors.SensorDetailsViewModel
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/**
 * The thermostat control, usage report and sensor jobs against the cloud stand-in (stubs/cloud;
 * CI starts it on 127.0.0.1:8480). Screens are shown the way the sensi_nav graph shows them, with
 * their arguments.
 */
@RunWith(RobolectricTestRunner::class)
class ControlTest {
    @get:Rule val seed = StandInSeed()

    /**
     * Thermostat id matched in the fan test's thermostat list, and used by the sensor group tests
     * to open their activity and to match their request paths.
     */
    private val icd = "36-6f-92-ff-fe-0a-1b-01"

    /**
     * An empty compose rule sets no content itself, so tests that use it either launch
     * SensorGroupActivity or call setContent on an activity they build; the view-based tests leave
     * it idle.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so Storage is read again on every access instead of once when the test object is
     * built; pushState and the httpError seed use it in their paths.
     */
    private val device get() = SensiApplication.instance<Storage>().getStringValue("device_id")

    /** The stand-in's record of this device's HTTP calls, as "METHOD url body". */
    private fun requests() = requestLog().let { a ->
        (0 until a.length()).map { a.getJSONObject(it).let { r -> "${r.getString("method")} ${r.getString("url")} ${r.optString("body")}" } }
    }

    /** Logs in, opens home and taps the first thermostat's card, as the user reaches the controls. */
    private fun openControls(): Pair<NavPulseActivity, EnvironmentalControlFragment> {
        // setup() takes the activity built from logInNext's intent through create, start and
        // resume, so its views exist before the lookups below.
        val home = Robolectric.buildActivity(NavPulseActivity::class.java, logInNext()!!).setup().get()
        // The list is accepted only once some child holds a dashboard_card_main_clickable_area, so
        // the tap that follows always has a card to hit.
        val cards = waitFor { home.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { list ->
            (0 until list.childCount).any { list.getChildAt(it).findViewById<View>(R.id.dashboard_card_main_clickable_area) != null } } }!!
        (0 until cards.childCount).firstNotNullOf { cards.getChildAt(it).findViewById<View>(R.id.dashboard_card_main_clickable_area) }.performClick()
        // The tap navigates inside the NavHostFragment, so the controls fragment is read from its
        // primary navigation fragment rather than from the activity.
        return home to waitFor { home.host.current as? EnvironmentalControlFragment }!!
    }

    /**
     * Cast with as rather than as?, so a fragment_container holding anything other than a
     * NavHostFragment fails the test with a ClassCastException.
     */
    private val NavPulseActivity.host get() = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment

    /** Opens the controls, then their sensors list with a tap on the sensor count bubble. */
    private fun openSensors(): NavHostFragment {
        val (home, control) = openControls()
        // Waiting for isShown means the controls have bound and laid out the sensor count before
        // it is tapped.
        waitFor { control.requireView().findViewById<TextView>(R.id.sensors).takeIf { it.isShown } }!!.performClick()
        return home.host
    }

    /**
     * The !! fails the test at once if no destination has become the primary navigation fragment
     * yet.
     */
    private val NavHostFragment.current: Fragment get() = childFragmentManager.primaryNavigationFragment!!

    /**
     * Reads R.id.title only from children currently attached to the RecyclerView; with two
     * sensors, both rows are attached.
     */
    private fun RecyclerView.titles() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }

    @Test
    fun controlsShowTheThermostatAndRaiseItsSetpoint() {
        val (_, control) = openControls()
        val view = control.requireView()
        // 70° and 41% Humidity are the values the cloud server holds for this thermostat.
        assertNotNull(waitFor { view.findViewById<TextView>(R.id.ec_main_temperature).takeIf { it.text.toString() == "70°" } })
        assertEquals("41% Humidity", view.findViewById<TextView>(R.id.humidity).text.toString())
        // Waiting for a non-empty heat setpoint ensures toInt below has a number to parse.
        val heat = waitFor { view.findViewById<TextView>(R.id.heat_setpoint).takeIf { it.text.isNotEmpty() } }!!
        // Example: a shown 68 gives raised = "69", which must first appear in a set_temperature
        // payload and then in this same TextView.
        val raised = (heat.text.toString().toInt() + 1).toString()
        view.findViewById<View>(R.id.temp_up_button).performClick()
        assertNotNull(waitFor { socketRequests().find { (event, payload) -> event.startsWith("set_temperature") && payload.contains(raised) } })
        // The same view found earlier is checked again, so the screen must update in place once
        // the new setpoint comes back.
        assertNotNull(waitFor { heat.takeIf { it.text.toString() == raised } })
    }

    @Test
    fun scheduleStripShowsTheHoldOfARaisedSetpointAndCancelsItAfterConfirmation() {
        val (home, control) = openControls()
        val view = control.requireView()
        assertNotNull(waitFor { view.findViewById<TextView>(R.id.schedule_name).takeIf { it.text.toString() == "Schedule: Default Heat" } })
        view.findViewById<View>(R.id.setpoint_0).performClick()
        // A tap on the strip opens the schedules of its mode.
        val scheduling = waitFor { shadowOf(home).nextStartedActivity }!!
        // The started intent must name SchedulingActivity and carry initialRoute set to the
        // schedule selection route for HEAT.
        assertEquals(SchedulingActivity::class.java.name to SchedulingRoutes.scheduleSelectionRoute("HEAT"),
            scheduling.component!!.className to scheduling.getStringExtra("initialRoute"))
        // The result is ignored; the wait only lets the setpoint load before temp_up_button is
        // tapped.
        waitFor { view.findViewById<TextView>(R.id.heat_setpoint).takeIf { it.text.isNotEmpty() } }
        view.findViewById<View>(R.id.temp_up_button).performClick()
        // The strip turns to "Now until ..." once the thermostat reports the hold.
        waitFor { view.findViewById<TextView>(R.id.current_time).takeIf { it.text.startsWith("Now until") } }!!
        view.findViewById<View>(R.id.hold_click).performClick()
        // The confirmation is the latest AlertDialog shown; a hold cancel is sent only after its
        // positive button is pressed.
        val confirm = waitFor { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing } }!!
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertNotNull(waitFor { socketRequests().find { (event, payload) -> event.startsWith("set_hold_mode") && payload.contains("off") } })
    }

    @Test
    fun weatherAndOutdoorSensorPagesShowTheirReadings() {
        val (_, control) = openControls()
        // The pager's pages: the weather where the thermostat is, then its outdoor sensor.
        fun page(id: Int) = control.childFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<TextView>(id) }
        // page searches every child fragment's view for the id, so it finds whichever pager page
        // holds it and returns null until that page has a view.
        assertNotNull(waitFor { page(R.id.location_text_view)?.takeIf { it.text.toString() == "New York, NY" } })
        assertNotNull(waitFor { page(R.id.outdoor_temp_text_view)?.takeIf { it.text.toString() == "41°" } })
    }

    /** Changes the first thermostat's state in the stand-in, which then pushes the state to the app. */
    private fun pushState(change: JSONObject.() -> Unit) {
        // Fetches this device's whole thermostat list, then edits the state object of entry 0 in
        // place with change.
        val list = JSONArray(URL("${CloudUrls.base}thermostats/$device").readText())
        list.getJSONObject(0).getJSONObject("state").change()
        // The response code is read only so the PUT actually runs to completion; its value is not
        // checked.
        fun put(path: String, body: String) = (URL("${CloudUrls.base}$path").openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(body.toByteArray()) }; responseCode
        }
        put("thermostats/$device", list.toString())
        // Sent only after the changed list is stored, so whatever this call sets off sees the new
        // state.
        put("state/$device", "{}")
    }

    @Test
    fun keypadLockoutShowsTheLockIcon() {
        val (_, control) = openControls()
        val view = control.requireView()
        // The lock's hidden state is checked only after the screen shows a temperature, so it is
        // checked on a bound screen.
        waitFor { view.findViewById<TextView>(R.id.ec_main_temperature).takeIf { it.text.isNotEmpty() } }
        val lock = view.findViewById<View>(R.id.keypad_lockout)
        // Visible only after pushState sets keypad_lockout, which proves the icon follows pushed
        // state.
        assertFalse(lock.isShown)
        pushState { put("keypad_lockout", true) }
        assertNotNull(waitFor { lock.takeIf { it.isShown } })
    }

    @Test
    fun savingsEventShowsTheBannerAndAnOverlayThatOkDismisses() {
        val (_, control) = openControls()
        // The stand-in's thermostat gets a running savings event.
        val now = System.currentTimeMillis() / 1000
        pushState { put("demand_response", JSONObject()
            .put("event_id", "dr-1").put("event_status", "started").put("criticality", "medium")
            .put("start_time", now - 600).put("end_time", now + 3600)) }
        val view = control.requireView()
        assertNotNull(waitFor { view.findViewById<View>(R.id.ec_dr_banner).takeIf { it.isShown } })
        waitFor { view.findViewById<View>(R.id.dr_ok_button)?.takeIf { it.isShown } }!!.performClick()
        // The overlay must go away after OK while the banner's earlier visibility is not checked
        // again.
        assertNotNull(waitFor { view.findViewById<View>(R.id.demand_response_overlay).takeIf { !it.isShown } })
    }

    @Test
    fun fanModeSheetSendsTheChosenMode() {
        val (_, control) = openControls()
        val tabbar = control.requireView().findViewById<BottomNavigationView>(R.id.tabbar)
        // The fan_mode item is pressed only once visible; performIdentifierAction acts on the menu
        // without a real touch.
        waitFor { tabbar.menu.findItem(R.id.fan_mode).takeIf { it.isVisible } }
        tabbar.menu.performIdentifierAction(R.id.fan_mode, 0)
        // The sheet is looked up by FanModeBottomSheet.TAG in the controls' child fragment
        // manager, not the activity's.
        val sheet = waitFor { control.childFragmentManager.findFragmentByTag(FanModeBottomSheet.TAG)?.view }!!
        // The slider, drawn, shows the thermostat's circulating-fan on-time in its seeded 20-60 % range; no smart card.
        val slider = waitFor { sheet.findViewById<Slider>(R.id.circulating_fan_preference_slider).takeIf { it.value == 25f } }!!
        // An offscreen 1080x200 ARGB bitmap gives the slider a canvas to draw on, since the host
        // has no screen.
        slider.draw(Canvas(Bitmap.createBitmap(1080, 200, Bitmap.Config.ARGB_8888)))
        // 20 to 60 in steps of 5, so the value 25 waited for above is one of its stops.
        assertEquals(listOf(20f, 60f, 5f), listOf(slider.valueFrom, slider.valueTo, slider.stepSize))
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.fan_smart).visibility)
        // The answer to the circulate switch's change throws nothing; the state the cloud pushes after it shows it done.
        val thrown = mutableListOf<Throwable>()
        // Replaces the default uncaught exception handler to collect anything thrown on any thread
        // while the switch's answer is handled; the previous handler is put back before the
        // assert.
        val handler = Thread.getDefaultUncaughtExceptionHandler().also { Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown += e } }
        // test() subscribes a TestObserver, so every thermostat list emitted from here on can be
        // inspected.
        val thermostats = SensiApplication.instance<NetworkServiceModel>().thermostatObservable.test()
        sheet.findViewById<View>(R.id.circulate_fan_switch).performClick()
        // Waits for a list in which this icd's circulating fan is enabled; takeIf { it } turns
        // false into null, so the wait continues until it is true.
        waitFor { thermostats.values().lastOrNull()?.find { it.socketThermostat.icdId == icd }?.socketThermostat?.state?.circulatingFan?.enabled?.takeIf { it } }!!
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(listOf<Throwable>(), thrown)
        sheet.findViewById<View>(R.id.fan_on).performClick()
        // The payload check ignores case, so "on" matches whatever casing the mode has in the
        // payload.
        assertNotNull(waitFor { socketRequests().find { (event, payload) -> event.startsWith("set_fan_mode") && payload.contains("on", ignoreCase = true) } })
    }

    @Test
    fun fanModeSheetShowsACirculatingFanTurnedOnAtTheThermostatWithoutSendingItBack() {
        val (_, control) = openControls()
        val tabbar = control.requireView().findViewById<BottomNavigationView>(R.id.tabbar)
        waitFor { tabbar.menu.findItem(R.id.fan_mode).takeIf { it.isVisible } }
        tabbar.menu.performIdentifierAction(R.id.fan_mode, 0)
        val sheet = waitFor { control.childFragmentManager.findFragmentByTag(FanModeBottomSheet.TAG)?.view }!!
        waitFor { sheet.findViewById<Slider>(R.id.circulating_fan_preference_slider).takeIf { it.value == 25f } }!!
        // The circulating fan is turned on at the thermostat: the sheet shows it and sends no command of its own.
        pushState { getJSONObject("circulating_fan").put("enabled", true) }
        waitFor { sheet.findViewById<CompoundButton>(R.id.circulate_fan_switch).takeIf { it.isChecked } }!!
        sheet.findViewById<View>(R.id.fan_on).performClick()
        // Waiting for the set_fan_mode event shows the sheet's commands have reached the log, so
        // the empty check for set_circulating_fan below is not made too early.
        waitFor { socketRequests().find { (event, _) -> event.startsWith("set_fan_mode") } }!!
        assertEquals(listOf<String>(), socketRequests().map { it.first }.filter { it.startsWith("set_circulating_fan") })
    }

    @Test
    fun bottomBarOpensTheScheduleAndMenuOpensSettingsAndTheChatbot() {
        val (home, control) = openControls()
        // The menu calls below are made only after the settings item exists and is visible.
        waitFor { control.settingsMenuItem?.takeIf { it.isVisible } }
        control.requireView().findViewById<BottomNavigationView>(R.id.tabbar).menu.performIdentifierAction(R.id.schedule, 0)
        assertEquals(SchedulingActivity::class.java.name, waitFor { shadowOf(home).nextStartedActivity }!!.component!!.className)
        // A RoboMenuItem with just an id is handed straight to the fragment's handler, with no
        // menu opened.
        control.onMenuItemSelected(RoboMenuItem(R.id.settings_menu_item))
        assertEquals(R.id.settingsPreferenceFragment, waitFor { home.host.navController.currentDestination?.id })
        home.host.navController.popBackStack()
        // After popBackStack the controls fragment is looked up again from the host, not taken
        // from control.
        waitFor { home.host.current as? EnvironmentalControlFragment }!!.onMenuItemSelected(RoboMenuItem(R.id.sensi_help))
        // takeIf rejects the controls destination, so the wait lasts until navigation has left it.
        assertEquals(R.id.chatbotWebViewFragment, waitFor { home.host.navController.currentDestination?.id?.takeIf { it != R.id.environmentalControlFragment } })
    }

    @Test
    fun systemModeSheetSendsTheChosenMode() {
        val (home, control) = openControls()
        val tabbar = control.requireView().findViewById<BottomNavigationView>(R.id.tabbar)
        waitFor { tabbar.menu.findItem(R.id.system_mode).takeIf { it.isVisible } }
        tabbar.menu.performIdentifierAction(R.id.system_mode, 0)
        // This sheet is found by tag in the activity's support fragment manager, and is used only
        // once its mode list has rows.
        val modes = waitFor { home.supportFragmentManager.findFragmentByTag("BOTTOM_SHEET_FRAGMENT")?.view?.findViewById<ListView>(R.id.mode_layout)?.takeIf { it.childCount > 0 } }!!
        // Picks the row whose label equals the cool string, so the test does not depend on the
        // order of the rows.
        val cool = (0 until modes.childCount).map { modes.getChildAt(it) }.first { it.findViewById<TextView>(R.id.grid_item_label).text.toString() == home.getString(R.string.system_mode_selection_cool) }
        cool.findViewById<View>(R.id.card_view).performClick()
        assertNotNull(waitFor { socketRequests().find { (event, payload) -> event.startsWith("set_operating_mode") && payload.contains("cool", ignoreCase = true) } })
        // The wait ends only when the system_mode item is enabled.
        assertNotNull(waitFor { tabbar.menu.findItem(R.id.system_mode).takeIf { it.isEnabled } })
    }

    @Test
    fun usageReportsFromTheBottomBarShowRecentDaysThenPastMonths() {
        val (home, control) = openControls()
        control.requireView().findViewById<BottomNavigationView>(R.id.tabbar).menu.performIdentifierAction(R.id.usage_reports, 0)
        val host = home.host
        // The list must be shown and hold at least one row, since row 0 is read below.
        val rows = waitFor { host.current.view?.findViewById<RecyclerView>(R.id.data_available)?.takeIf { it.isShown && it.childCount > 0 } }!!
        // The newest day is today where the thermostat is.
        val zone = host.current.requireArguments().getParcelable<ECFragmentModel>("EXTRAS_EC_FRAGMENT_MODEL")!!.timezone
        assertEquals(DateTime.now(zone).dayOfMonth.toString(), rows.getChildAt(0).findViewById<TextView>(R.id.numeric_date).text.toString())
        host.current.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // Month rows are checked against UTC: the expected text is the short name of last month,
        // upper-cased.
        val lastMonth = DateTime.now(DateTimeZone.UTC).minusMonths(1).monthOfYear().asShortText.uppercase()
        // rows is the same RecyclerView after the tab switch, and getChildAt(0) may be null while
        // it rebinds.
        assertNotNull(waitFor { rows.getChildAt(0)?.findViewById<TextView>(R.id.text_date)?.takeIf { it.text.toString() == lastMonth } })
    }

    @Test
    fun sensorsListShowsSensorsAndTakesOneOutOfTheControlGroup() {
        val host = openSensors()
        // The cloud server lists two sensors for this thermostat, and the wait holds until both
        // rows are attached.
        val list = waitFor { host.current.view?.findViewById<RecyclerView>(R.id.sensor_list)?.takeIf { it.childCount == 2 } }!!
        assertEquals(listOf("Bedroom", "Office"), list.titles())
        // The second row's select area takes that sensor out of the control group.
        list.getChildAt(1).findViewById<View>(R.id.select_click_area).performClick()
        // The space after "/control-groups/1" matches the separator that requests puts between url
        // and body, so a longer id such as 10 cannot match. The body must no longer contain
        // rs-0a1b01-2.
        assertNotNull(waitFor { requests().find { it.startsWith("PUT") && it.contains("/control-groups/1 ") && !it.contains("rs-0a1b01-2") } })
    }

    @Test
    fun failedSensorsReloadAfterASelectionTakesTheProgressAway() {
        val host = openSensors()
        val list = waitFor { host.current.view?.findViewById<RecyclerView>(R.id.sensor_list)?.takeIf { it.childCount == 2 } }!!
        // Makes this device's next /sensor-summary call answer 500 before the selection, so the
        // reload after the PUT fails.
        standIn("PUT", "seed/httpError/$device", """{"errorCode":500,"url":"/sensor-summary"}""")
        list.getChildAt(1).findViewById<View>(R.id.select_click_area).performClick()
        assertNotNull(waitFor { requests().find { it.startsWith("PUT") && it.contains("/control-groups/1 ") } })
        // Passes once blocking_progress is hidden, even though the reload failed.
        assertNotNull(waitFor { host.current.requireView().findViewById<View>(R.id.blocking_progress).takeIf { !it.isShown } })
    }

    @Test
    fun sensorDetailsOpenFromTheListAndSaveANewName() {
        val host = openSensors()
        val list = waitFor { host.current.view?.findViewById<RecyclerView>(R.id.sensor_list)?.takeIf { it.childCount == 2 } }!!
        // The info button of the first row, Bedroom, opens that sensor's details.
        list.getChildAt(0).findViewById<View>(R.id.info).performClick()
        val name = waitFor { host.current.view?.findViewById<TextView>(R.id.sensor_name)?.takeIf { it.text.toString() == "Bedroom" } }!!
        assertEquals("69 °F", host.current.requireView().findViewById<TextView>(R.id.temperature_value).text.toString())
        name.text = "Nursery"
        // Saving goes through onOptionsItemSelected with the save_sensor_details id, as a toolbar
        // tap would.
        host.current.onOptionsItemSelected(RoboMenuItem(R.id.save_sensor_details))
        assertNotNull(waitFor { requests().find { it.startsWith("PUT") && it.contains("/sensors/rs-0a1b01-1") && it.contains("Nursery") } })
    }

    @Test
    fun sensorRenamedBackToItsFormerNameIsSavedAgain() {
        val host = openSensors()
        val list = waitFor { host.current.view?.findViewById<RecyclerView>(R.id.sensor_list)?.takeIf { it.childCount == 2 } }!!
        list.getChildAt(0).findViewById<View>(R.id.info).performClick()
        val name = waitFor { host.current.view?.findViewById<TextView>(R.id.sensor_name)?.takeIf { it.text.toString() == "Bedroom" } }!!
        name.text = "Nursery"
        host.current.onOptionsItemSelected(RoboMenuItem(R.id.save_sensor_details))
        val details = ViewModelProvider(host.current)[SensorDetailsViewModel::class.java]
        // DetailsUpdated must be the last value in the state flow's replay cache, so the first
        // save has finished before the name goes back to Bedroom.
        waitFor { details.stateFlow.replayCache.lastOrNull().takeIf { it == DetailsUpdated } }!!
        name.text = "Bedroom"
        host.current.onOptionsItemSelected(RoboMenuItem(R.id.save_sensor_details))
        // A second PUT carrying Bedroom shows a name equal to the sensor's earlier one is still
        // sent.
        assertNotNull(waitFor { requests().find { it.startsWith("PUT") && it.contains("/sensors/rs-0a1b01-1") && it.contains("Bedroom") } })
    }

    /** Opens the sensor groups of the thermostat with group 1 selected, and waits for the list. */
    private fun showSensorGroups() {
        // Called only for its effect; the returned intent is not used, since SensorGroupActivity
        // is launched directly.
        logInNext()
        val app = SensiApplication.applicationInstance
        // The args class carries icd and group 1, turned into the extras bundle the activity
        // reads.
        ActivityScenario.launch<SensorGroupActivity>(Intent(app, SensorGroupActivity::class.java).putExtras(SensorGroupActivityArgs(icd, 1).toBundle()))
        // Both waits allow up to 10 000 ms; Sleep and Whole Home are the groups the cloud server
        // holds.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Sleep").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Whole Home").assertExists()
    }

    @Test
    fun sensorGroupCreatedFromTheAddButtonIsListed() {
        showSensorGroups()
        compose.onNodeWithContentDescription("Add").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Office").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("group_name_text_field").performTextReplacement("Upstairs")
        compose.onNodeWithText("Office").performClick()
        compose.onNodeWithTag("save_sensor_group").performClick()
        // The name typed in the field already shows, so the wait is for the group the cloud got.
        compose.waitUntil(10_000) { requests().any { it.startsWith("POST") && it.contains("/sensorGroups/$icd") && it.contains("rs-0a1b01-2") } }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Upstairs").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun sensorGroupFormTakesNoTapWhileItsSaveIsPending() {
        val edits = mutableListOf<EditAction>()
        // A bare ComponentActivity hosts the edit screen with state SavePending, so neither a view
        // model nor the server takes part.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            SensorGroupEditScreen(SensorGroupEditViewModel.State.SavePending, "Upstairs", emptyList(),
                listOf(SensorViewData("rs-0a1b01-2", "Office", Sensor.Type.indoor))) { edits.add(it) }
        }
        compose.onNodeWithText("Office").performClick()
        // A click on Office while the save is pending must reach the callback with no EditAction.
        assertEquals(emptyList<EditAction>(), edits)
    }

    @Test
    fun sensorGroupDeletedFromItsMenuLeavesTheList() {
        showSensorGroups()
        // Index 1 opens the options menu of the second listed group.
        compose.onAllNodesWithContentDescription("Group Options")[1].performClick()
        compose.onNodeWithText("Delete").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Sleep").fetchSemanticsNodes().isEmpty() }
        // Checked once, after the list has changed, and not waited for.
        assertNotNull(requests().find { it.startsWith("DELETE") && it.contains("/sensorGroups/$icd/sensorGroup/2") })
    }
}
