/*
 * Runs the home screen's jobs under Robolectric against seeded server data. These cover the
 * dashboard cards, the service banner, the menu targets, energy programs, the chatbot web view,
 * the delete-account and logout dialogs, the new-feature dialog and the review prompt. home() logs
 * in and opens the activity the login started. nav, shown and menu() reach its navigation host and
 * the fragment on screen, and texts() reads the text views out of a RecyclerView's rows. Most
 * checks wait on views or navigation, because data arrives asynchronously after the screen is set
 * up.
 */
package com.velnoren.sensi

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.common.Storage
import com.velnoren.sensi.dashboard.DashboardFragment
import com.velnoren.sensi.login.LoginActivity
import com.velnoren.sensi.review.Review
import com.velnoren.sensi.review.ReviewModel
import com.velnoren.sensi.settings.NavPulseActivity
import com.velnoren.sensi.thermostat.ThermostatCollectionModel
import com.velnoren.sensi.util.ReviewPrompter
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The home jobs (dashboard, its menu, energy programs, chatbot, new-feature dialog, review prompt)
 * from the program's start against the cloud stand-in (stubs/cloud; CI starts it on 127.0.0.1:8480).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class HomeTest {
    @get:Rule val seed = StandInSeed()

    /**
     * The thermostat id that the seeded energy programs are listed under.
     */
    private val icd = "36-6f-92-ff-fe-0a-1b-01"

    private val device get() = SensiApplication.instance<Storage>().getStringValue("device_id")

    /** Logs in on the login screen, then opens the home screen it starts. */
    private fun home(): NavPulseActivity {
        // logInNext gives the intent the login screen started; it must be present and must point
        // at the home activity.
        val next = logInNext()!!
        assertEquals(NavPulseActivity::class.java.name, next.component!!.className)
        // Building the activity from that intent hands it the same extras the login sent.
        return Robolectric.buildActivity(NavPulseActivity::class.java, next).setup().get()
    }

    /**
     * Reads the NavController of the NavHostFragment in fragment_container; the cast fails if that
     * container holds another fragment.
     */
    private val NavPulseActivity.nav: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController

    /**
     * The primary navigation fragment of the host's child manager is the current destination's
     * fragment, or null while none is set.
     */
    private val NavPulseActivity.shown: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.primaryNavigationFragment

    /**
     * The cast only holds while the dashboard is the destination, so a caller that has navigated
     * away must pop back first.
     */
    private fun NavPulseActivity.menu(id: Int) = (shown as DashboardFragment).onOptionsItemSelected(RoboMenuItem(id))

    /**
     * childCount counts only the rows that are currently laid out. The tall screen qualifier on
     * the class gives room for every card, and rows without the view are skipped.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    @Test
    fun dashboardShowsTheCardsAndTheServiceStatusAndATapOpensTheControlsWithTheReviewPrompt() {
        standIn("PUT", "seed/serviceStatus", """{"impact":"Major","service_status":"Degraded","description":"Slow updates"}""")
        val home = home()
        // isShown is true only when the banner and every ancestor are visible, so a banner that is
        // visible but inside a hidden parent does not pass.
        assertNotNull(waitFor { home.findViewById<View>(R.id.service_status_banner).takeIf { it.isShown } })
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for exactly two names, so a list that is still partly bound does not pass.
        assertEquals(listOf("Living Room", "Upstairs"), waitFor { list.texts(R.id.dashboard_card_device_name).takeIf { it.size == 2 } })

        // The 15th opening of a thermostat's controls, 120 days after the last prompt, prompts for a review.
        val reviews = SensiApplication.instance<ReviewModel>()
        // A last prompt at time zero, the epoch, lies far more than 120 days back.
        reviews.store(Review(15, DateTime(0L), ""))
        // The card's clickable area opens the controls and also counts the opening that reaches
        // the prompt threshold.
        list.getChildAt(0).findViewById<View>(R.id.dashboard_card_main_clickable_area).performClick()
        assertEquals(R.id.environmentalControlFragment, home.nav.currentDestination?.id)
        // The counter going back to 0 shows that the prompt fired.
        assertEquals(0, waitFor { reviews.retrieve().currentCounter.takeIf { it == 0 } })
    }

    @Test
    fun lostInternetShowsThePulseOverlay() {
        val home = home()
        // Makes the app's internet check for this device fail with 503.
        standIn("PUT", "seed/httpError/$device", """{"errorCode":503,"url":"/generate_204"}""")
        // The network drops; the app checks the internet again and the check fails.
        val connectivity = shadowOf(home.application.getSystemService(ConnectivityManager::class.java))
        // The active network now reports Wi-Fi as disconnected and not connected.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED))
        // Calls onLost on every registered network callback, as the system does when a network
        // drops.
        connectivity.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        assertNotNull(waitFor { home.findViewById<View>(R.id.blocking_pulse).takeIf { it.isShown } })
    }

    @Test
    fun noThermostatShowsTheEmptyListMessage() {
        // The id is read or created before login, so the empty list is seeded under the id the app
        // will use.
        standIn("PUT", "thermostats/" + SensiApplication.instance<Storage>().getOrGenerateString("device_id"), "[]")
        val home = home()
        val message = waitFor { home.shown?.view?.findViewById<View>(R.id.pulse_linear_layout)?.takeIf { it.isShown } }
        assertEquals(home.getString(R.string.empty_thermostat_list_message),
            message!!.findViewById<TextView>(R.id.empty_thermostat_list_message_text).text.toString())
    }

    @Test
    fun logoutThenLoginToAnAccountWithNoThermostatsShowsTheEmptyListMessage() {
        // A nanosecond stamp gives each run a new address, so the account creation does not clash
        // with one from an earlier run.
        val email = "empty-${System.nanoTime()}@example.com"
        standIn("POST", "account", """{"username":"$email","password":"Password1!","eula_accepted":true}""")
        val home = home()
        // Spotlight items for the first account, so the later empty screen shows they did not
        // carry over.
        standIn("PUT", "seed/energyPrograms/$device/u-0001", """{"spotlight_items":[{"id":"s1","type":"energy_program","title":"Save with Peak Rewards"}]}""")
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for both the spotlight and the two cards, so the first account's data is fully on
        // screen before logout.
        waitFor { list.texts(R.id.spotlight_title).takeIf { it.isNotEmpty() && list.texts(R.id.dashboard_card_device_name).size == 2 } }!!
        home.menu(R.id.logout)
        (waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(LoginActivity::class.java.name, waitFor { shadowOf(home).nextStartedActivity }?.component?.className)

        val login = logIn(email)
        // The home activity is built from the intent the second login started.
        val next = Robolectric.buildActivity(NavPulseActivity::class.java, waitFor { shadowOf(login).nextStartedActivity }!!).setup().get()
        assertNotNull(waitFor { next.shown?.view?.findViewById<View>(R.id.pulse_linear_layout)?.takeIf { it.isShown } })
        val cards = next.findViewById<RecyclerView>(R.id.recycler_view)
        // Joining both lists lets one check cover thermostat cards and spotlight titles alike.
        assertEquals(emptyList<String>(), cards.texts(R.id.dashboard_card_device_name) + cards.texts(R.id.spotlight_title))
    }

    @Test
    fun logoutLeavesNoThermostatOfTheAccountForTheNextScreen() {
        val home = home()
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        // Logout only happens after the account's two cards have loaded.
        waitFor { list.texts(R.id.dashboard_card_device_name).takeIf { it.size == 2 } }!!
        home.menu(R.id.logout)
        (waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog starts the login screen.
        assertEquals(LoginActivity::class.java.name, waitFor { shadowOf(home).nextStartedActivity }?.component?.className)
        // A screen that subscribes now, before the next login's list, is given no thermostat.
        assertEquals(0, SensiApplication.instance<ThermostatCollectionModel>().observable.blockingFirst().size)
    }

    @Test
    fun spotlightCardsAndEnergyProgramsArriveAndOpenTheirPages() {
        val home = home()
        standIn("PUT", "seed/energyPrograms/$device/u-0001", """{"spotlight_items":[{"id":"s1","type":"energy_program","title":"Save with Peak Rewards"}],
            "programs":[{"icd_id":"$icd","partners":[{"id":"p1","name":"Peak Rewards","status":"ELIGIBLE","partner_url":"http://127.0.0.1/peak"}]}]}""")
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        // The card counts only once its title matches the seeded one.
        assertNotNull(waitFor { list.texts(R.id.spotlight_title).firstOrNull { it == "Save with Peak Rewards" } })

        home.menu(R.id.energy_programs)
        val rows = waitFor { home.shown?.view?.findViewById<RecyclerView>(R.id.energy_program_recycler_view)?.takeIf { it.texts(R.id.energy_program_name).contains("Peak Rewards") } }
        (0 until rows!!.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.energy_program_name)?.text == "Peak Rewards" }.performClick()
        // Tapping the partner row starts an activity whose data is the partner_url seeded above.
        assertEquals(Uri.parse("http://127.0.0.1/peak"), shadowOf(home).nextStartedActivity.data)
    }

    @Test
    fun menuOpensEachTarget() {
        val home = home()
        // Each menu item is paired with the destination it should navigate to.
        mapOf(R.id.account_info to R.id.personal_info_fragment, R.id.email_pref to R.id.notification_pref_fragment,
            R.id.smart_integrations to R.id.smartIntegrationsListFragment, R.id.sensi_help to R.id.chatbotWebViewFragment).forEach { (item, destination) ->
            home.menu(item)
            assertEquals(destination, home.nav.currentDestination?.id)
            // Popping back and idling the main looper returns the dashboard, which the next menu()
            // cast needs.
            home.nav.popBackStack()
            ShadowLooper.idleMainLooper()
        }
        // These items start activities instead of navigating, so their intents are checked.
        home.menu(R.id.add_thermostat)
        assertEquals("com.velnoren.sensi.install.InstallationActivity", shadowOf(home).nextStartedActivity.component!!.className)
        home.menu(R.id.feedback)
        assertEquals("com.velnoren.sensi.feedback.FeedbackActivity", shadowOf(home).nextStartedActivity.component!!.className)
        home.menu(R.id.help_center)
        assertEquals(Uri.parse("https://help.example/en-us/support"), shadowOf(home).nextStartedActivity.data)
    }

    @Test
    fun chatbotCloseSchemeReturnsToTheDashboard() {
        val home = home()
        home.menu(R.id.sensi_help)
        val web = waitFor { home.shown?.view?.findViewById<WebView>(R.id.web_view) }!!
        // A main-frame tap on a close: URL, as the chat page would send it.
        val close = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("close:")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // True means the client handled the URL itself and the WebView does not load it.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, close))
        // Runs the navigation that handling posted, before the destination is read.
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.dashboardFragment, home.nav.currentDestination?.id)
    }

    @Test
    fun chatbotLinkThatNoAppOpensKeepsTheChatOpen() {
        val home = home()
        home.menu(R.id.sensi_help)
        val web = waitFor { home.shown?.view?.findViewById<WebView>(R.id.web_view) }!!
        shadowOf(home.application).checkActivities(true)  // no installed app handles mailto here
        val mail = linkTap("mailto:help@example.com")
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, mail))
        ShadowLooper.idleMainLooper()
        // The failed link leaves the chat fragment as the current destination.
        assertEquals(R.id.chatbotWebViewFragment, home.nav.currentDestination?.id)
    }

    @Test
    fun deleteAccountAsksThePasswordFirstAndLogoutAsksToConfirm() {
        val home = home()
        home.menu(R.id.delete_account)
        // Types into the password dialog that is showing and presses its positive button.
        fun enter(password: String) {
            val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as androidx.appcompat.app.AlertDialog
            dialog.findViewById<EditText>(R.id.confirm_password_edit_text)!!.setText(password)
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // A wrong password brings a dialog whose message contains "incorrect"; pressing OK there
        // asks again.
        enter("WrongPassword1")
        val retry = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.contains("incorrect") == true } }
        (retry as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        enter("Password1!")
        // Only the correct password starts the delete-account screen.
        assertEquals("com.velnoren.sensi.deleteaccount.DeleteAccountActivity",
            waitFor { shadowOf(home).nextStartedActivity }?.component?.className)

        home.menu(R.id.logout)
        val confirm = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as androidx.appcompat.app.AlertDialog
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(LoginActivity::class.java.name, waitFor { shadowOf(home).nextStartedActivity }?.component?.className)
        // Logout leaves the stored refresh token empty.
        assertEquals("", SensiApplication.instance<Storage>().getStringValue("refresh_token"))
    }

    @Test
    fun newFeatureDialogShowsItsTextAndOkCloses() {
        val home = home()
        // The dialog is opened through its navigation action, as the app opens it.
        home.nav.navigate(R.id.action_new_feature_dialog)
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        assertEquals(home.getString(R.string.new_feature_title), dialog.findViewById<TextView>(R.id.title).text.toString())
        dialog.findViewById<View>(R.id.okay_button).performClick()
        ShadowLooper.idleMainLooper()
        // OK dismisses the dialog once the main looper has run.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun reviewPromptFiresAfterFifteenOpensOncePerVersion() {
        val prompter = SensiApplication.instance<ReviewPrompter>()
        val reviews = SensiApplication.instance<ReviewModel>()
        val context = SensiApplication.applicationInstance
        reviews.store(Review(14, DateTime(0L), ""))
        // With 14 opens stored, the first check does not prompt.
        assertFalse(prompter.shouldPrompt(context))
        // The next check does prompt, and the counter goes back to 0.
        assertTrue(prompter.shouldPrompt(context))
        assertEquals(0, reviews.retrieve().currentCounter)
        // With a higher count but the app version that was just recorded, the check does not
        // prompt again, so the prompt comes at most once per version.
        reviews.store(Review(20, DateTime(0L), reviews.retrieve().appVersion))
        assertFalse(prompter.shouldPrompt(context))
    }
}
