/*
 * Covers settings, service reminders, contractor info, system settings, the smart-integrations
 * list, reminder pushes, live cards and Alexa linking under Robolectric. Most tests open settings
 * for a named thermostat with openSettings, move through preferences and views, and wait until the
 * screen or the server's records show the change. Outcomes are read in three ways: HTTP calls from
 * requestLog through requests and patches, socket events from socketRequests, and thermostat
 * records through standIn. shown, row and shownText locate the visible fragment, reminder rows and
 * texts. Tests that change a thermostat setting put it back at the end, as their own comments say.
 */
package com.velnoren.sensi

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.content.ComponentName
import android.content.IntentFilter
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.velnoren.sensi.smartintegrations.integrationacknowledgement.IntegrationAcknowledgementActivity
import org.junit.Rule
import android.net.Uri
import com.velnoren.sensi.splash.SplashActivity
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.view.MotionEvent
import com.google.android.material.slider.Slider
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import com.common.Storage
import org.json.JSONObject
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.velnoren.sensi.notifications.PushMessagingService
import com.velnoren.sensi.settings.NavPulseActivity
import com.velnoren.sensi.settings.contractor.SettingsContractorInfoFragment
import com.velnoren.sensi.servicereminders.ServiceRemindersFragment
import android.app.PendingIntent
import androidx.fragment.app.Fragment
import com.velnoren.sensi.settings.SettingsPreferenceFragment
import com.velnoren.sensi.settings.systemsettings.SystemSettingsPreferenceFragment
import com.velnoren.sensi.thermostat.SettingsModel
import androidx.preference.PreferenceFragmentCompat
import com.velnoren.sensi.settings.displayoptions.DisplayOptionsPreferenceFragment
import androidx.preference.SwitchPreference
import org.junit.Assert.assertTrue
import androidx.preference.Preference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The settings and integrations jobs against the cloud stand-in (stubs/cloud; CI starts it on 127.0.0.1:8480).
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule val seed = StandInSeed()

    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val compose = createEmptyComposeRule()

    /** The stand-in's record of this device's HTTP calls, as "METHOD path". */
    private fun requests() = requestLog().let { a -> (0 until a.length()).map { a.getJSONObject(it).let { r -> r.getString("method") + " " + java.net.URI(r.getString("url")).path } } }
    /** The bodies of this device's PATCH calls. */
    private fun patches() = requestLog().let { a -> (0 until a.length()).map { a.getJSONObject(it) }.filter { it.getString("method") == "PATCH" }.map { it.opt("body").toString() } }

    @Test
    fun smartIntegrationsMenuListsTheIntegrationsWithTheirAppstoreLogos() {
        // The intent from logInNext starts home as a logged-in user.
        val home = Robolectric.buildActivity(NavPulseActivity::class.java, logInNext()).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        (host.childFragmentManager.primaryNavigationFragment as com.velnoren.sensi.dashboard.DashboardFragment)
            .onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.smart_integrations))
        // The wait lasts until rows are bound, so getChildAt(0) below finds a row.
        val list = waitFor { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.smart_integrations_recycler_view)?.takeIf { it.childCount > 0 } }!!
        assertEquals(app.getString(R.string.amazon_alexa), list.getChildAt(0).findViewById<TextView>(R.id.smart_integration_title).text.toString())
        // The adapter holds four integrations, whatever number of rows are laid out on screen.
        assertEquals(4, list.adapter!!.itemCount)
        // A GET to /lookup must be in the request log once the list has shown.
        assertNotNull(waitFor { requests().takeIf { "GET /lookup" in it } })
    }

    @Test
    fun liveCardsAreScheduledFromTheStartAndEachBroadcastPostsACardAndSchedulesTheNext() {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // An alarm is already scheduled when the app starts, before this test does anything.
        val first = alarms.nextScheduledAlarm!!.operation
        assertEquals("com.velnoren.sensi.livecards.SHOW", shadowOf(first).savedIntent.action)
        // It is cancelled so that the next scheduled alarm read below can only be the one the
        // broadcast schedules.
        app.getSystemService(AlarmManager::class.java).cancel(first)
        // The device is given the recommendation_service feature before the broadcast, and the
        // card checked below carries that service's type extra.
        shadowOf(app.packageManager).setSystemFeature("com.amazon.feature.recommendation_service", true)
        // setPackage limits the broadcast to this app's receiver.
        app.sendBroadcast(Intent("com.velnoren.sensi.livecards.SHOW").setPackage(app.packageName))
        // Idling the main looper runs the receiver before the notifications are read.
        ShadowLooper.idleMainLooper()
        // single() also proves that the broadcast posted exactly one card.
        val card = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("fireDeviceRecommendations", card.extras.getString("com.amazon.extra.TYPE"))
        val next = shadowOf(alarms.nextScheduledAlarm!!.operation).savedIntent
        // The newly scheduled alarm must carry the same action and package, so each card schedules
        // the next.
        assertEquals("com.velnoren.sensi.livecards.SHOW" to app.packageName, next.action to next.`package`)
    }

    /** Home started by a tap on [tap]; the system names the app that made the PendingIntent as the caller. */
    private fun openedBy(tap: PendingIntent): Fragment? {
        // The calling package is set on the activity before setup(), so it is already in place
        // while the lifecycle runs.
        val home = Robolectric.buildActivity(NavPulseActivity::class.java, shadowOf(tap).savedIntent)
            .also { shadowOf(it.get()).setCallingPackage(app.packageName) }.setup().get()
        // The wait lasts until the inner navigation host has a primary fragment, which is the
        // screen that the tapped intent routes to.
        return waitFor { home.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.primaryNavigationFragment }
    }

    @Test
    fun reminderPushShowsANotificationThatOpensHomeAtThatThermostatsReminders() {
        logInNext()
        val data = Bundle().apply {
            putString("android_channel_id", "reminders"); putString("title", "Filter due"); putString("body", "Change the filter")
            // The actions JSON carries the contractor phone and the thermostat id that the two
            // notification buttons use.
            putString("actions", """{"phone":"5551234567","icd_id":"36-6f-92-ff-fe-0a-1b-01"}""")
        }
        // The service is created through Robolectric and handed the message directly, as Firebase
        // would deliver it.
        Robolectric.setupService(PushMessagingService::class.java).onMessageReceived(RemoteMessage(data))
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The buttons must come in this order: view reminder first, then call contractor.
        assertEquals(listOf(app.getString(R.string.view_reminder), app.getString(R.string.call_contractor)), shown.actions.map { it.title.toString() })
        // The notification body's tap opens the reminders screen, which must then list the seeded
        // reminder.
        val reminders = openedBy(shown.contentIntent) as ServiceRemindersFragment
        assertNotNull(waitFor { reminders.view?.let { shownText(it, "Replace air filter") } })
        val contractor = openedBy(shown.actions[1].actionIntent) as SettingsContractorInfoFragment
        // The second button opens contractor info with the thermostat id taken from the push.
        assertEquals("36-6f-92-ff-fe-0a-1b-01", contractor.requireArguments().getString("icdid_key"))
    }

    @Test
    fun olderReminderPushStillOpensItsOwnThermostat() {
        logInNext()
        val service = Robolectric.setupService(PushMessagingService::class.java)
        for (icd in listOf("36-6f-92-ff-fe-0a-1b-01", "36-6f-92-ff-fe-0a-1b-02")) {
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("android_channel_id", "reminders"); putString("title", "Filter due"); putString("body", "Change the filter")
                putString("actions", """{"phone":"5551234567","icd_id":"$icd"}""")
            }))
        }
        // Notification 1 is read after both pushes, and its contractor button must still open the
        // first thermostat.
        val first = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1)
        val contractor = openedBy(first.actions[1].actionIntent) as SettingsContractorInfoFragment
        assertEquals("36-6f-92-ff-fe-0a-1b-01", contractor.requireArguments().getString("icdid_key"))
    }

    private fun row(activity: NavPulseActivity, text: String): View? =
        shownText(activity.window.decorView, text)?.let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.parent is RecyclerView } }

    private fun shownText(view: View, text: String): View? = when {
        // Only a shown TextView with exactly this text matches. The search is depth first and
        // returns the first hit.
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun serviceReminderIsCreatedThenOpenedAndDeleted() {
        val (activity, settings) = openSettings("Living Room")
        settings.findPreference<Preference>("service_reminders")!!.performClick()
        assertNotNull(waitFor { row(activity, "Replace air filter") })

        shadowOf(activity).clickMenuItem(R.id.service_reminders_menu_item)
        // nanoTime makes the name unique, so a reminder left by another run cannot match the row
        // searched for.
        val name = "Humidifier pad ${System.nanoTime()}"
        // The wait lasts until the form's name input exists, which means the menu item has opened
        // the form.
        waitFor { activity.findViewById<TextView>(R.id.name_input) }!!.text = name
        activity.findViewById<View>(R.id.save).performClick()
        // The new reminder sorts after the seeded one (no estimated date yet): scroll to the end.
        waitFor {
            // This scrolls to the last position on each try, so the new row gets bound. With 3
            // items it scrolls to position 2, and without an adapter to position 0.
            activity.findViewById<RecyclerView>(R.id.data_available)?.let { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
            row(activity, name)
        }!!.performClick()

        waitFor { activity.findViewById<View>(R.id.delete)?.takeIf { it.isShown } }!!.performClick()
        // Done only when the seeded reminder still shows and the new one is gone.
        assertNotNull(waitFor { row(activity, "Replace air filter")?.takeIf { row(activity, name) == null } })
        // The delete must reach the server under this thermostat's reminders path.
        assertTrue(requests().any { it.startsWith("DELETE /thermostats/36-6f-92-ff-fe-0a-1b-01/reminders/") })
    }

    @Test
    fun serviceReminderMarkedCompleteOnThePickedDateIsSaved() {
        val (activity, settings) = openSettings("Living Room")
        settings.findPreference<Preference>("service_reminders")!!.performClick()
        // The mark-complete button is searched inside the seeded row, so it completes that
        // reminder and no other.
        waitFor { row(activity, "Replace air filter") }!!.findViewById<View>(R.id.mark_complete_button).performClick()
        // The picker is looked up by tag in the fragment manager of the visible screen.
        val picker = waitFor { shown(activity)?.parentFragmentManager?.findFragmentByTag("SERVICE_REMINDER_DATE_PICKER") as? androidx.fragment.app.DialogFragment }!!
        // Confirming without picking keeps the picker's default date.
        picker.dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        val put = waitFor { requestLog().let { a -> (0 until a.length()).map { a.getJSONObject(it) } }.find { it.getString("url").endsWith("/reminders/r-1") } }!!
        // The body must hold today's date in yyyy-MM-dd form, computed with Joda at check time.
        assertTrue(put.opt("body").toString().contains("\"last_completed_date\":\"" + org.joda.time.DateTime.now().toString("yyyy-MM-dd")))
    }

    /** Picks [item] from the form's "Based on" dropdown as a user does, and waits for the form's duration to show [duration]. */
    private fun pickBasedOn(activity: NavPulseActivity, item: String, duration: String) {
        val basedOn = waitFor { activity.findViewById<android.widget.AutoCompleteTextView>(R.id.based_on_spinner)?.takeIf { it.isShown } }!!
        // The dropdown has to be shown before a list selection can be set.
        basedOn.showDropDown()
        ShadowLooper.idleMainLooper()
        // first throws if the item is missing, so a misspelt item fails here instead of hanging in
        // the wait.
        basedOn.listSelection = (0 until basedOn.adapter.count).first { basedOn.adapter.getItem(it) == item }
        ShadowLooper.idleMainLooper() // the dropdown list takes the selection when it lays out
        // Completion commits the selected item as a tap would, which fills the field and its
        // listeners.
        basedOn.performCompletion()
        // Choosing Runtime must fill the duration field on its own, here with 300 Hours.
        assertNotNull(waitFor { activity.findViewById<TextView>(R.id.duration_spinner).takeIf { it.text.toString() == duration } })
    }

    /** Whether the open reminder form shows its busy dots. */
    private fun formBusy(activity: NavPulseActivity) = activity.findViewById<View>(R.id.form_frame_scroll_view).findViewById<View>(R.id.loading_indicator).isShown

    @Test
    fun serviceReminderBasedOnRuntimeIsSentWithTheHourListsThirdItemOnCreateAndEdit() {
        val (activity, settings) = openSettings("Living Room")
        settings.findPreference<Preference>("service_reminders")!!.performClick()
        assertNotNull(waitFor { row(activity, "Replace air filter") })
        // Finds the first logged call with this method whose path ends with the suffix, and
        // returns its duration object as text.
        fun sent(method: String, path: String) = waitFor { requestLog().let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
            .find { it.getString("method") == method && java.net.URI(it.getString("url")).path.endsWith(path) } }!!
            .let { JSONObject(it.opt("body").toString()).getJSONObject("duration").toString() }
        // Compared as text, so the order of keys in the sent duration object matters too.
        val runtime300 = """{"type":"Runtime","unit":"Hours","value":300}"""

        shadowOf(activity).clickMenuItem(R.id.service_reminders_menu_item)
        pickBasedOn(activity, "Runtime", "300 Hours")
        // With Runtime picked, the last-completed field is hidden.
        assertTrue(!activity.findViewById<View>(R.id.last_completed_layout).isShown)
        assertTrue(!formBusy(activity))
        activity.findViewById<View>(R.id.save).performClick()
        // Saving a new reminder sends a POST to /reminders.
        assertEquals(runtime300, sent("POST", "/reminders"))

        waitFor { row(activity, "Replace air filter") }!!.performClick()
        // The existing reminder is switched to Runtime too, so its PUT carries the same duration.
        pickBasedOn(activity, "Runtime", "300 Hours")
        assertTrue(!formBusy(activity))
        // The cloud refuses this save: the busy dots show while it runs and go with the refusal.
        standIn("PUT", "seed/httpError/${SensiApplication.instance<Storage>().getStringValue("device_id")}", """{"errorCode":500,"url":"/reminders/r-1"}""")
        // Save may stay disabled until the form has loaded, so the test waits for it to be
        // enabled.
        waitFor { activity.findViewById<View>(R.id.save).takeIf { it.isEnabled } }!!.performClick()
        // Checked right after the click without waiting, so the busy dots must appear
        // synchronously.
        assertTrue(formBusy(activity))
        assertEquals(runtime300, sent("PUT", "/reminders/r-1"))
        // After the refusal, Save is enabled again and the dots are gone.
        assertNotNull(waitFor { activity.findViewById<View>(R.id.save).takeIf { it.isEnabled && !formBusy(activity) } })
    }

    @Test
    fun serviceReminderCompletedLongAgoOpensTheDatePickerOnEdit() {
        val (activity, settings) = openSettings("Living Room")
        settings.findPreference<Preference>("service_reminders")!!.performClick()
        // The seeded reminder was last completed in January 2024, before the 13 months the picker offers.
        waitFor { row(activity, "Replace air filter") }!!.performClick()
        // The form counts as open once the visible screen shows its Save button.
        val form = waitFor { shown(activity)?.takeIf { it.view?.findViewById<View>(R.id.save)?.isShown == true } }!!
        waitFor { form.requireView().findViewById<View>(R.id.last_completed_text).takeIf { it.isShown } }!!.performClick()
        // The picker is a child fragment of the form, found by its DATE_PICKER tag.
        assertNotNull(waitFor { form.childFragmentManager.findFragmentByTag("DATE_PICKER") })
    }

    @Test
    fun settingsListShowsTheConnectedAccessoriesOfAThermostatWithAnEimAndItsDetails() {
        val (activity, settings) = openSettings("Living Room")
        // The accessories category is hidden until data shows that this thermostat has connected
        // accessories.
        assertNotNull(waitFor { settings.findPreference<Preference>("connected_accessories_category")!!.takeIf { it.isVisible } })
        settings.findPreference<Preference>("equipment_interface_module")!!.performClick()
        // The details screen must show the module's id once it loads.
        assertNotNull(waitFor { activity.findViewById<TextView>(R.id.outdoor_eim_id_value)?.takeIf { it.isShown && it.text == "EIM-0A1B01" } })
    }

    @Test
    fun displayOptionChangeIsWrittenToTheThermostat() {
        val (activity, settings) = openSettings("Living Room")
        settings.findPreference<Preference>("thermostat_display_options")!!.performClick()
        // Display options sit one level down, as the primary fragment of the inner host's child
        // manager.
        val time = waitFor {
            (activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as? DisplayOptionsPreferenceFragment)
                ?.findPreference<SwitchPreference>("display_time")?.takeIf { it.isVisible }
        }!!
        // The wanted state is the opposite of the current one, so the test works whatever value
        // the thermostat starts with.
        val wanted = !time.isChecked
        time.performClick()
        // The event must carry on or off, matching the new switch state.
        assertNotNull(waitFor { socketRequests().find { it.first == "set_display_time" && it.second.contains(if (wanted) "\"on\"" else "\"off\"") } })
    }

    /**
     * The screen currently shown: the primary fragment of the primary fragment's child manager.
     */
    private fun shown(activity: NavPulseActivity) = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun systemSettingChangeIsWrittenToTheThermostatAndReadBackFromItsState() {
        val (activity, settings) = openSettings("Upstairs")
        settings.findPreference<Preference>("advanced_system_settings")!!.performClick()
        val system = waitFor { shown(activity) as? SystemSettingsPreferenceFragment }!!
        // The wait lasts until the switch's parent category is visible, which means the
        // thermostat's settings have loaded.
        val lockout = waitFor { system.findPreference<SwitchPreference>("key_pad_lockout")?.takeIf { it.parent!!.isVisible } }!!
        // Upstairs starts with a minimum cooling setpoint of 60°.
        assertEquals("60°", system.findPreference<Preference>("min_cool_setpoint")!!.summary)
        val wanted = !lockout.isChecked
        lockout.performClick()
        assertNotNull(waitFor { socketRequests().find { it.first == "set_keypad_lockout" } })
        // blockingFirst reads the view model's current state, which must show the lockout switch
        // in the wanted state.
        assertNotNull(waitFor { system.viewModel.systemSettingsViewStateObservable.blockingFirst().takeIf { it.keyPadLockout.isChecked == wanted } })
    }

    /** Opens the [row] sub-screen of system settings (showing [before]), lets go of its slider at the right end, and checks the [event] sent and the summary read back. */
    private fun slideToEndAndReadBack(row: String, before: String, event: String, unit: String, restore: (SettingsModel) -> Unit) {
        val (activity, settings) = openSettings("Living Room")
        settings.findPreference<Preference>("advanced_system_settings")!!.performClick()
        val system = waitFor { shown(activity) as? SystemSettingsPreferenceFragment }!!
        // The wait lasts until the row's summary shows the expected starting value, so leftovers
        // from other tests fail here.
        waitFor { system.findPreference<Preference>(row)!!.takeIf { it.summary == before } }!!.performClick()
        // The slider is used only once its value matches the summary. For example, a value of 60
        // with unit ° gives "60°".
        val slider = waitFor { activity.findViewById<Slider>(R.id.preference_slider)?.takeIf { it.isShown && "${it.value.toInt()}$unit" == before } }!!
        // A touch at the right edge sets the slider's top value, which the sent event and the
        // summary must then show.
        val max = slider.valueTo.toInt()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // The press and release land one pixel inside the right edge at mid-height, as a
            // finger letting go at the end would.
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, slider.width - 1f, slider.height / 2f, 0))
        }
        // The event is matched by name and by containing the top value as text.
        assertNotNull(waitFor { socketRequests().find { it.first == event && it.second.contains("$max") } })
        activity.onBackPressedDispatcher.onBackPressed()
        // Back returns to system settings, whose row must read the new value. For example, valueTo
        // 80 with unit ° gives "80°".
        assertNotNull(waitFor { (shown(activity) as? SystemSettingsPreferenceFragment)?.findPreference<Preference>(row)?.takeIf { it.summary == "$max$unit" } })
        restore((shown(activity) as SystemSettingsPreferenceFragment).viewModel.settingsModel!!) // puts the value back for other tests
        // Two events of this kind must be sent: the slide and the restore.
        assertNotNull(waitFor { socketRequests().filter { it.first == event }.size.takeIf { it == 2 } })
    }

    @Test
    fun coolingLimitSetOnItsSliderIsWrittenAndShownInSystemSettings() =
        slideToEndAndReadBack("min_cool_setpoint", "60°", "set_cool_min_temp", "°") { it.setCoolMinTemp(60) }

    @Test
    fun humidityOffsetSetOnItsSliderIsWrittenAndShownInSystemSettings() =
        slideToEndAndReadBack("humidity_offset_preference", "0%", "set_humidity_offset", "%") { it.setHumidityOffset(0) }

    @Test
    fun humidificationTurnedOnIsWrittenAndShownInSystemSettings() = turnOnAndOff("humidification", "35%")

    @Test
    fun dehumidificationTurnedOnIsWrittenAndShownInSystemSettings() = turnOnAndOff("dehumidification", "55%")

    /** Turns [kind] (humidification or dehumidification) on in its screen, reads it back in system settings, turns it off. */
    private fun turnOnAndOff(kind: String, onSummary: String) {
        val (activity, settings) = openSettings("Living Room")
        settings.findPreference<Preference>("advanced_system_settings")!!.performClick()
        val system = waitFor { shown(activity) as? SystemSettingsPreferenceFragment }!!
        // The row must read Off before starting, so the test turns the feature on and back off
        // from a known state.
        val row = waitFor { system.findPreference<Preference>("${kind}_settings")!!.takeIf { it.summary == "Off" } }!!
        fun toggle() {
            row.performClick()
            // Each toggle opens the feature's own screen and flips its switch.
            waitFor { (shown(activity) as? PreferenceFragmentCompat)?.findPreference<SwitchPreference>("${kind}_switch")?.takeIf { it.isVisible } }!!.performClick()
        }
        toggle()
        assertNotNull(waitFor { socketRequests().find { it.first == "set_$kind" && it.second.contains("\"on\"") } })
        activity.onBackPressedDispatcher.onBackPressed()
        // Back in system settings, the row must show the level given for the feature turned on.
        assertNotNull(waitFor { row.takeIf { it.summary == onSummary } })
        toggle() // puts the thermostat back as it was for other tests
        assertNotNull(waitFor { socketRequests().find { it.first == "set_$kind" && it.second.contains("\"off\"") } })
    }

    @Test
    fun contractorIsFoundByPhoneSavedAndRemoved() {
        val (activity, settings) = openSettings("Upstairs")
        settings.findPreference<Preference>("contractor_info")!!.performClick()
        val phone = waitFor { activity.findViewById<TextView>(R.id.settings_contractor_phone_edit_text)?.takeIf { it.isShown } }!!
        // Typing the phone number triggers a contractor lookup, whose found name must appear as
        // the title.
        phone.text = "5555550100"
        assertNotNull(waitFor { activity.findViewById<TextView>(R.id.settings_contractor_title).takeIf { it.text == "Comfort Heating & Cooling" && it.isShown } })
        activity.findViewById<View>(R.id.settings_contractor_save_button).performClick()
        // Remove is shown once the save has completed.
        waitFor { activity.findViewById<View>(R.id.settings_contractor_remove).takeIf { it.isShown } }!!
        // The save goes out as a PATCH on this thermostat's account record.
        assertTrue(requests().any { it == "PATCH /account/thermostat/36-6f-92-ff-fe-0a-1b-02" })
        // Opened again, the screen reads the saved contractor back from the thermostat; once Remove shows, no
        // lookup of it is still out to put it back on the screen after the removal.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { shown(activity) as? SettingsPreferenceFragment }!!.findPreference<Preference>("contractor_info")!!.performClick()
        // Remove is pressed on a freshly opened screen, after its read-back has shown the saved
        // contractor.
        val remove = waitFor { (shown(activity) as? SettingsContractorInfoFragment)?.view?.findViewById<View>(R.id.settings_contractor_remove)?.takeIf { it.isShown } }!!
        remove.performClick()
        // The phone input shows again once the contractor is removed.
        assertNotNull(waitFor { activity.findViewById<View>(R.id.settings_contractor_phone_edit_text).takeIf { it.isShown } })
    }

    @Test
    fun savedContractorIsCalledOnItsOwnNumber() {
        val (activity, settings) = openSettings("Upstairs")
        settings.findPreference<Preference>("contractor_info")!!.performClick()
        // Typing the number starts a lookup, and Save is pressed once it shows.
        waitFor { activity.findViewById<TextView>(R.id.settings_contractor_phone_edit_text)?.takeIf { it.isShown } }!!.text = "5555550100"
        waitFor { activity.findViewById<View>(R.id.settings_contractor_save_button).takeIf { it.isShown } }!!.performClick()
        waitFor { activity.findViewById<View>(R.id.settings_contractor_remove).takeIf { it.isShown } }!!
        // Opened again, the screen reads the saved contractor back by its id; its phone input is empty.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { shown(activity) as? SettingsPreferenceFragment }!!.findPreference<Preference>("contractor_info")!!.performClick()
        // The screen counts as read back once Remove is shown.
        val screen = waitFor { (shown(activity) as? SettingsContractorInfoFragment)?.view?.takeIf { it.findViewById<View>(R.id.settings_contractor_remove).isShown } }!!
        screen.findViewById<View>(R.id.settings_contractor_call_button).performClick()
        // Call must dial the saved contractor's number, passed as a tel URI.
        assertEquals(Uri.parse("tel:5555550100"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun nameAndLocationChangeIsSentWhenTheScreenIsLeft() {
        val (activity, settings) = openSettings("Upstairs")
        settings.findPreference<Preference>("name_location_and_time")!!.performClick()
        val city = waitFor { activity.findViewById<TextView>(R.id.city)?.takeIf { it.text.isNotEmpty() } }!!
        // nanoTime makes the city unique, so the PATCH searched for can only come from this run.
        val newCity = "Brooklyn ${System.nanoTime()}"
        city.text = newCity
        // A new postal code's zone is shown and stored with it; the reopened screen shows the stored zone.
        fun zone() = activity.findViewById<Spinner>(R.id.timezoneSpinner)?.selectedItem
        // Before the postal code changes, the screen shows New York as the zone.
        waitFor { zone()?.takeIf { it == "America/New_York" } }!!
        activity.findViewById<TextView>(R.id.postal_code).text = "55802"
        // The new postal code must move the zone to Chicago before the screen is left.
        waitFor { zone()?.takeIf { it == "America/Chicago" } }!!
        activity.onBackPressedDispatcher.onBackPressed()
        // Leaving the screen sends the change as a PATCH whose body names the /city path and
        // carries the new city and zone.
        assertNotNull(waitFor { patches().find { it.contains("\"/city\"") && it.contains(newCity) && it.contains("America/Chicago") } })
        val device = SensiApplication.instance<Storage>().getStringValue("device_id")
        // The server's registration record for the thermostat must hold the new timezone.
        assertEquals("America/Chicago", JSONObject(standIn("GET", "thermostats/$device/36-6f-92-ff-fe-0a-1b-02")).getJSONObject("registration").getString("timezone"))
        waitFor { shown(activity) as? SettingsPreferenceFragment }!!.findPreference<Preference>("name_location_and_time")!!.performClick()
        assertNotNull(waitFor { zone()?.takeIf { it == "America/Chicago" } })
    }

    @Test
    fun alexaReturnLinkIsExchangedWithTheCloudAndReportedLinked() {
        logInNext()
        // The stored state matches the one in the return link, so the app accepts it.
        SensiApplication.instance<com.common.Storage>().storeStringValue("alexa_generated_state", "state-1")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://link.thermostat.example/alexa-lwa?state=state-1&code=lwa-code"))
        // The manifest must route this link to SplashActivity.
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        // Splash handles the return link directly, without a login screen.
        Robolectric.buildActivity(SplashActivity::class.java, link).setup()
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        assertEquals(app.getString(R.string.alexa_linking_successful_message), dialog.findViewById<TextView>(android.R.id.message).text.toString())
        // The code is exchanged with the cloud through a POST to /smarthome/alexa/lwa.
        assertTrue(requests().contains("POST /smarthome/alexa/lwa"))
    }

    @Test
    fun alexaAccountLinkRequestIsAllowedLinkedAndHandedBackToAlexa() {
        logInNext()
        val alexa = ComponentName("com.amazon.dee.app", "com.amazon.dee.app.Main")
        // An activity is registered for Alexa's package, with a filter for https links on the
        // redirect host, so the redirect intent resolves.
        shadowOf(app.packageManager).addActivityIfNotPresent(alexa)
        shadowOf(app.packageManager).addIntentFilterForActivity(alexa, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https"); addDataAuthority("alexa.example", null)
        })
        // The request carries a client id, a response type of code, a redirect URI and a state, in
        // the form an account-linking request takes.
        val request = Uri.parse("https://link.thermostat.example/mobile_account_linking?client_id=00000000-0000-0000-0000-000000000000" +
            "&response_type=code&redirect_uri=https%3A%2F%2Falexa.example%2Freturn&state=s-2")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, request)).setup().get()
        // Splash hands the request to the acknowledgement screen, which is started with the
        // recorded intent.
        val acknowledgement = waitFor { shadowOf(splash).nextStartedActivity }!!
        val scenario = ActivityScenario.launch<IntegrationAcknowledgementActivity>(acknowledgement)
        // Allow grants the link.
        compose.onNodeWithText(app.getString(R.string.allow)).performClick()
        // Home opens first, then the redirect URI from the cloud goes back to Alexa.
        var redirect: Intent? = null
        compose.waitUntil(10_000) {
            // Each try drains the recorded intents until one carries data. Intents without data,
            // such as home, are skipped, and the first redirect found is kept.
            scenario.onActivity { redirect = redirect ?: generateSequence { shadowOf(it).nextStartedActivity }.firstOrNull { i -> i.data != null } }
            redirect != null
        }
        // Allowing must request a code from the cloud.
        assertTrue(requests().contains("POST /code"))
        // The redirect goes to the given redirect URI with the code added as a query parameter.
        assertTrue(redirect!!.data.toString().startsWith("https://alexa.example/return?code="))
    }
}
