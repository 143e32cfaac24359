/*
 * Robolectric tests that drive the account screens (register with its EULA step, forgot password,
 * post-login EULA and forced password change, feedback, delete account, account info, notification
 * preferences) against the HTTP server at CloudUrls.base. Each test checks the outcome on screen
 * and also by calling the server directly through cloud and token. Tests that change an account
 * first create their own through newAccount, so one test's edits cannot affect another.
 * Robolectric records started activities without launching them, so tests take the Intent from a
 * shadow and build the next screen with start, and waitFor polls for results of asynchronous
 * calls.
 */
package com.velnoren.sensi

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.preference.SwitchPreference
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.common.Storage
import com.velnoren.sensi.accountinformation.AccountInfoFragment
import com.velnoren.sensi.accountinformation.changepassword.ChangePasswordActivity
import com.velnoren.sensi.accountinformation.notificationpreferences.NotificationPreferencesFragment
import com.velnoren.sensi.deleteaccount.DeleteAccountActivity
import com.velnoren.sensi.eula.EulaActivity
import com.velnoren.sensi.feedback.FeedbackActivity
import com.velnoren.sensi.forgotpassword.ForgotPasswordActivity
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.kodein.modules.CloudUrls
import com.velnoren.sensi.login.LoginActivity
import com.velnoren.sensi.register.RegisterActivity
import com.velnoren.sensi.settings.NavPulseActivity
import com.velnoren.shared.LocaleDefinitions
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * The account jobs against the cloud stand-in (stubs/cloud): register, forgot password, the
 * post-login steps (kill switch, EULA, forced password change).
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @get:Rule val seed = StandInSeed()

    /**
     * The compose rule is empty because deleteAccountDeletesItAndLogsOut launches its activity
     * through ActivityScenario, and the rule is used only to find and click compose nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Calls the stand-in directly (test setup and checks); answers the status code and the body. */
    private fun cloud(method: String, path: String, body: String, type: String = "application/json"): Pair<Int, String> {
        // A leading slash on path is dropped, so "/token" and "token" build the same URL.
        val c = URL(CloudUrls.base + path.removePrefix("/")).openConnection() as HttpURLConnection
        c.requestMethod = method
        // Output is enabled for every method, so each call sends the given body, even an empty
        // one.
        c.doOutput = true
        c.setRequestProperty("Content-Type", type)
        c.outputStream.use { it.write(body.toByteArray()) }
        // At status 400 and above, reading inputStream throws, so the error stream is read
        // instead, and a missing stream gives an empty body.
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream)?.bufferedReader()?.readText() ?: ""
        return c.responseCode to text
    }

    /**
     * The password grant is sent form-encoded, and URL-encoding keeps characters such as '@' and
     * '!' from breaking the form fields.
     */
    private fun token(email: String, password: String) = cloud("POST", "token",
        "grant_type=password&username=${URLEncoder.encode(email, "UTF-8")}&password=${URLEncoder.encode(password, "UTF-8")}",
        "application/x-www-form-urlencoded")

    /**
     * System.nanoTime gives each call a distinct address, so repeated registrations in one run do
     * not collide.
     */
    private fun newEmail() = "acct${System.nanoTime()}@example.com"

    /** A new account in the stand-in, so a test changes no other test's account. */
    private fun newAccount(password: String, eulaAccepted: Boolean): String = newEmail().also { email ->
        assertEquals(201, cloud("POST", "account", """{"username":"$email","password":"$password","first_name":"T","last_name":"U","phone_number":"6502530000","alerts":false,"offers":false,"eula_accepted":$eulaAccepted}""").first)
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views are laid
     * out on return.
     */
    private fun <T : Activity> start(intent: Intent, cls: Class<T>): T = Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Each call takes the Intent off the shadow's queue, so a second call returns the next start
     * or nothing.
     */
    private fun next(activity: Activity): Intent? = waitFor { shadowOf(activity).nextStartedActivity }

    /**
     * Only a dialog that is still showing counts, so an earlier dismissed dialog is not read as
     * the answer.
     */
    private fun dialogMessage(): String? = waitFor { ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing) }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun Activity.type(id: Int, text: String) { findViewById<TextView>(id).text = text }
    private fun Activity.click(id: Int) { findViewById<View>(id).performClick() }

    @Test
    fun registerSendsTheEulaChoicesWithTheNewAccountAndLogsIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.create_account_button)
        // The register screen is built from the Intent that the create-account button recorded.
        val register = start(next(login)!!, RegisterActivity::class.java)
        fun busy() = register.findViewById<View>(R.id.pulse_animation_progress_bar).isShown
        // The progress dots must be hidden before submitting, so that the later busy() check
        // proves account creation began.
        assertTrue(!busy())
        val email = newEmail()
        register.type(R.id.create_account_first_name, "Ada")
        register.type(R.id.create_account_last_name, "Lovelace")
        register.type(R.id.create_account_phone_number, "6502530000")
        register.type(R.id.create_account_email, email)
        register.type(R.id.create_account_verify_email, email)
        register.type(R.id.create_account_password, "Password1!")
        register.type(R.id.create_account_verify_password, "Password1!")
        register.click(R.id.create_account_register_button)

        // A valid form starts the EULA for a result instead of creating the account right away.
        val eulaRequest = shadowOf(register).nextStartedActivityForResult
        assertEquals(EulaActivity.REQUEST_CODE, eulaRequest.requestCode)
        // Cleared so that later next(register) calls see only starts that follow the EULA result.
        shadowOf(register).clearNextStartedActivities()
        val eula = start(eulaRequest.intent, EulaActivity::class.java)
        // Runs the main looper's pending tasks so the EULA screen's posted setup finishes before
        // its switch is changed.
        ShadowLooper.idleMainLooper()
        // Only offers is turned off, and alerts stays as shown, which the token answer below
        // reflects as eula_accepted true, alerts true and offers false.
        eula.findViewById<CompoundButton>(R.id.offers_switch_control).isChecked = false
        eula.click(R.id.agree_button)
        assertEquals(Activity.RESULT_OK, shadowOf(eula).resultCode)

        // Hands the EULA's result back to the register screen, as the system would on return, and
        // this is what triggers account creation.
        shadowOf(register).receiveResult(eulaRequest.intent, Activity.RESULT_OK, shadowOf(eula).resultIntent)
        // Create account runs: the busy dots show.
        assertTrue(busy())
        // The installation flow opening next shows that the new account was logged in.
        assertEquals(InstallationActivity::class.java.name, next(register)?.component?.className)
        // The token answer carries the account's flags, so the EULA choices are checked as the
        // server stored them.
        val (code, answer) = token(email, "Password1!")
        assertEquals(200, code)
        JSONObject(answer).let {
            assertTrue(it.getBoolean("eula_accepted"))
            assertTrue(it.getBoolean("alerts"))
            assertTrue(!it.getBoolean("offers"))
        }
    }

    @Test
    fun registerWithATakenEmailShowsItAndDoesNotLogIn() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // The email belongs to an account the server already holds, so the form passes local
        // checks and fails only at creation.
        mapOf(R.id.create_account_first_name to "Ada", R.id.create_account_last_name to "Lovelace", R.id.create_account_phone_number to "6502530000",
            R.id.create_account_email to "user@example.com", R.id.create_account_verify_email to "user@example.com",
            R.id.create_account_password to "Different1!", R.id.create_account_verify_password to "Different1!").forEach { (id, text) -> register.type(id, text) }
        register.click(R.id.create_account_register_button)
        val eulaRequest = shadowOf(register).nextStartedActivityForResult
        shadowOf(register).clearNextStartedActivities()
        val eula = start(eulaRequest.intent, EulaActivity::class.java)
        eula.click(R.id.agree_button)
        // Only after the EULA result does the register screen call the server, which answers that
        // the username is taken.
        shadowOf(register).receiveResult(eulaRequest.intent, Activity.RESULT_OK, shadowOf(eula).resultIntent)
        assertEquals(register.getString(R.string.create_account_error_username_taken_text), dialogMessage())
        // Nothing was started, so no login followed the refusal.
        assertNull(shadowOf(register).nextStartedActivity)
    }

    @Test
    fun registerChecksTheFormBeforeTheEula() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.type(R.id.create_account_first_name, "Ada")
        // Only the first name is filled, so validation stops at the last name and no EULA is
        // requested.
        register.click(R.id.create_account_register_button)
        assertEquals(register.getString(R.string.change_account_error_invalid_last_name_text), dialogMessage())
        assertNull(shadowOf(register).nextStartedActivityForResult)
    }

    @Test
    fun forgotPasswordSendsTheResetAndShowsTheSentPanel() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.login_forgot_password_link)
        val activity = start(next(login)!!, ForgotPasswordActivity::class.java)

        activity.type(R.id.email_address_edit_text, "not an email")
        activity.click(R.id.reset_password_submit_button)
        // An invalid address is refused on the device, with a dialog and no request.
        assertEquals(activity.getString(R.string.forgot_password_error_invalid_email_text), dialogMessage())
        ShadowDialog.getLatestDialog().dismiss()
        // Runs the looper for one second after the dismiss so the next submit starts with no
        // dialog pending.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        activity.type(R.id.email_address_edit_text, "user@example.com")
        activity.click(R.id.reset_password_submit_button)
        val panel = activity.findViewById<View>(R.id.forgot_password_email_sent_panel)
        // The sent panel appears only after the reset request answers, so it is polled.
        assertTrue(waitFor { panel.isShown.takeIf { it } } == true)
        assertEquals("user@example.com", activity.findViewById<TextView>(R.id.forgot_password_sent_email_address).text.toString())
        assertTrue(!activity.findViewById<View>(R.id.forgot_password_collect_email_panel).isShown)
    }

    @Test
    fun loginWalksEulaAndForcedPasswordChangeToHome() {
        val email = newAccount("Temporary1!", eulaAccepted = false)
        // Flags the new account for a forced password change on the server, and 204 is the
        // expected empty success.
        assertEquals(204, cloud("PUT", "account/preferences/test/$email", """{"password_reset":true}""").first)

        val login = logIn(email, "Temporary1!")
        // With eula_accepted false, the first screen after login is the EULA.
        val eula = start(next(login)!!.also { assertEquals(EulaActivity::class.java.name, it.component!!.className) }, EulaActivity::class.java)
        eula.click(R.id.agree_button)
        // Agreeing with alerts off first shows the alerts-disabled warning instead of continuing.
        assertEquals(eula.getString(R.string.alert_disabled_message), dialogMessage())
        ShadowDialog.getLatestDialog().dismiss()
        eula.findViewById<CompoundButton>(R.id.alerts_switch_control).isChecked = true
        eula.click(R.id.agree_button)

        // With alerts on, agreeing moves on to the forced password change.
        val change = next(eula)!!
        assertEquals(ChangePasswordActivity::class.java.name, change.component!!.className)
        val activity = start(change, ChangePasswordActivity::class.java)
        // After a forced change at login, the current-password field is hidden, unlike the change
        // reached from account info below.
        assertTrue(!activity.findViewById<View>(R.id.input_layout_existing_password).isShown)
        assertTrue(!activity.findViewById<View>(R.id.pulse_animation_progress_bar).isShown)
        activity.type(R.id.new_password, "Permanent2!")
        activity.type(R.id.verify_password, "Permanent2!")
        activity.click(R.id.next_button)
        // Home opens only after the new password is accepted.
        assertEquals(NavPulseActivity::class.java.name, next(activity)?.component?.className)

        val (code, answer) = token(email, "Permanent2!")
        assertEquals(200, code)
        JSONObject(answer).let {
            assertTrue(it.getBoolean("eula_accepted"))
            assertTrue(it.getBoolean("alerts"))
            // password_reset being false shows the server cleared the forced change.
            assertTrue(!it.getBoolean("password_reset"))
        }
    }

    @Test
    fun eulaThatCannotBeSavedSaysSoAndStays() {
        val login = logIn(newAccount("Password1!", eulaAccepted = false), "Password1!")
        val eula = start(next(login)!!, EulaActivity::class.java)
        eula.findViewById<CompoundButton>(R.id.alerts_switch_control).isChecked = true
        // Makes the server answer 500 for the preferences URL for this device id, so saving the
        // EULA fails.
        standIn("PUT", "seed/httpError/${SensiApplication.instance<Storage>().getStringValue("device_id")}", """{"errorCode":500,"url":"/account/preferences"}""")
        eula.click(R.id.agree_button)
        assertTrue(dialogMessage() != null)
        // The screen stays open after the error, so agreeing can be tried again.
        assertTrue(!eula.isFinishing)
    }

    @Test
    fun feedbackAsksForAMessageThenSendsTheEmail() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // An empty message is refused with a dialog before any email intent starts.
        activity.click(R.id.submit_feedback)
        assertEquals(activity.getString(R.string.no_email_account_message), dialogMessage())
        ShadowDialog.getLatestDialog().dismiss()

        activity.type(R.id.feedback_message, "The screen is too bright.")
        activity.click(R.id.submit_feedback)
        // The email is sent through a chooser, and the email intent itself travels in its
        // EXTRA_INTENT.
        val chooser = next(activity)!!
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, email.action)
        assertEquals("feedback@support.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        // The body starts with the category line, then a blank line, then the typed text.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("General feedback\n\nThe screen is too bright."))
        // The screen closes once it has handed off the email.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deleteAccountDeletesItAndLogsOut() {
        val email = newAccount("Password1!", eulaAccepted = true)
        // The login's next start is taken and ignored, because only the logged-in session matters
        // to delete account.
        next(logIn(email, "Password1!"))
        val scenario = ActivityScenario.launch<DeleteAccountActivity>(Intent(SensiApplication.applicationInstance, DeleteAccountActivity::class.java))
        // The reason and benefit texts come from LocaleDefinitions, so the clicks match whatever
        // localized text the screen renders.
        compose.onNodeWithText(LocaleDefinitions.DELETE_REASON_2.localizedValue).performClick()
        compose.onNodeWithText("Continue").performClick()
        listOf(LocaleDefinitions.DELETE_LOST_BENEFIT_1, LocaleDefinitions.DELETE_LOST_BENEFIT_2, LocaleDefinitions.DELETE_LOST_BENEFIT_3,
            LocaleDefinitions.DELETE_LOST_BENEFIT_4).forEach { compose.onNodeWithText(it.localizedValue).performClick() }
        compose.onNodeWithText("Delete Account").performClick()
        // Deletion is a network call, so the test waits up to 10,000 ms for the confirmation text.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Successfully deleted account").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("OK").performClick()
        scenario.onActivity { assertEquals(LoginActivity::class.java.name, shadowOf(it).nextStartedActivity?.component?.className) }
        // A 401 for the old credentials confirms the account is gone from the server.
        assertEquals(401, token(email, "Password1!").first)
    }

    /** A screen of the home screen's menu (a fragment with no arguments), hosted as its navigation host does. */
    private fun <T : Fragment> show(fragment: T): T {
        // A bare AppCompatActivity hosts the fragment in android.R.id.content, and commitNow
        // attaches it synchronously so its view exists when show returns.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return fragment.also { host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    }

    private fun editField(fragment: AccountInfoFragment, group: Int, text: String) {
        // Clicking a field's group opens an edit dialog, whose text field is filled and then
        // confirmed.
        fragment.requireView().findViewById<View>(group).performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.findViewById<TextView>(R.id.dialog_edit)!!.text = text
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun accountInfoChangesTheNameAndTheEmailAfterThePassword() {
        val email = newAccount("Password1!", eulaAccepted = true)
        next(logIn(email, "Password1!"))
        val fragment = show(AccountInfoFragment())
        val view = fragment.requireView()
        // The name fills in after the account data loads, and "T" is the first name newAccount
        // registered.
        assertEquals("T", waitFor { view.findViewById<TextView>(R.id.first_name).text.toString().takeIf { it.isNotEmpty() } })

        editField(fragment, R.id.first_name_group, "Grace")
        // The server's copy is polled through the token answer until the edit has reached it.
        assertTrue(waitFor { JSONObject(token(email, "Password1!").second).getString("first_name").takeIf { it == "Grace" } } != null)
        assertEquals("Grace", waitFor { view.findViewById<TextView>(R.id.first_name).text.toString().takeIf { it == "Grace" } })

        val newEmail = newEmail()
        // An email change asks for the password in a second dialog.
        editField(fragment, R.id.email_group, newEmail)
        // Lets the password dialog open before it is fetched as the latest dialog.
        ShadowLooper.idleMainLooper()
        val passwordDialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        passwordDialog.findViewById<TextView>(R.id.dialog_edit)!!.text = "WrongPassword1"
        passwordDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A wrong password leaves the email unchanged and shows the combined
        // invalid-email-or-password text.
        assertEquals(fragment.getString(R.string.change_account_error_invalid_email_or_password_text), dialogMessage())

        editField(fragment, R.id.email_group, newEmail)
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).let {
            it.findViewById<TextView>(R.id.dialog_edit)!!.text = "Password1!"
            it.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        assertEquals(newEmail, waitFor { view.findViewById<TextView>(R.id.email).text.toString().takeIf { it == newEmail } })
        // The new email now logs in with the unchanged password.
        assertEquals(200, token(newEmail, "Password1!").first)

        view.findViewById<View>(R.id.change_password).performClick()
        val change = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(ChangePasswordActivity::class.java.name, change.component!!.className)
        // A typed login keeps no temporary password, so the current password is asked for.
        val screen = start(change, ChangePasswordActivity::class.java)
        assertTrue(screen.findViewById<View>(R.id.input_layout_existing_password).isShown)
        // A wrong one: the cloud refuses the change, the error is shown, home does not open and the password stays.
        screen.type(R.id.current_password, "Wrong#Pass99")
        screen.type(R.id.new_password, "Another3!")
        screen.type(R.id.verify_password, "Another3!")
        screen.click(R.id.next_button)
        // Waits until the request log shows the password change call, so the server has been asked
        // before the screen is checked.
        waitFor { requestLog().let { log -> (0 until log.length()).find { log.getJSONObject(it).getString("url").endsWith("/password/change") } } }!!
        // Then runs the looper 30 times with 100 ms pauses, about 3 seconds, so the refusal can
        // reach the screen.
        repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(100) }
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals(screen.getString(R.string.sensi_error_server_error_text), dialogMessage())
        // After the refused change, the old password still logs in and the new one gets 401.
        assertEquals(200 to 401, token(newEmail, "Password1!").first to token(newEmail, "Another3!").first)
    }

    @Test
    fun notificationPreferencesPatchTheAccountAndThisDevice() {
        val email = newAccount("Password1!", eulaAccepted = true)
        next(logIn(email, "Password1!"))
        val fragment = show(NotificationPreferencesFragment())
        val alerts = fragment.findPreference<SwitchPreference>(NotificationPreferencesFragment.THERMOSTAT_ALERTS)!!
        // callChangeListener runs the preference's listener without setting the switch, so
        // isChecked turning true shows that the fragment's own handling set it.
        alerts.callChangeListener(true)
        assertTrue(waitFor { alerts.isChecked.takeIf { it } } == true)
        // Account-level alerts are read back from the token answer.
        assertTrue(JSONObject(token(email, "Password1!").second).getBoolean("alerts"))

        // Service reminders are checked per device below, in the push_notifications entry for this
        // device_id.
        fragment.findPreference<SwitchPreference>(NotificationPreferencesFragment.SERVICE_REMINDERS_NOTIFICATIONS)!!.callChangeListener(false)
        val storage = SensiApplication.instance<Storage>()
        val device = storage.getStringValue("device_id")
        // Reads the account with this device's access token and picks its single
        // push_notifications entry, and single fails if there is none or more than one.
        val mine = {
            val c = URL(CloudUrls.base + "account?device_id=$device").openConnection() as HttpURLConnection
            c.setRequestProperty("Authorization", "Bearer " + storage.getStringValue("access_token"))
            JSONObject(c.inputStream.bufferedReader().readText()).getJSONArray("push_notifications").let { list ->
                (0 until list.length()).map { list.getJSONObject(it) }.single { it.getString("device_id") == device }
            }
        }
        // Polled until this device's entry shows service_reminders as false.
        assertTrue(waitFor { mine().getBoolean("service_reminders").takeIf { !it } } == false)
    }
}
