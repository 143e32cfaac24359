/*
 * Runs the start and login flow under Robolectric, where started activities are only recorded:
 * each step reads the intent the previous activity started and builds the next activity from it.
 * One test checks that the splash screen sends a user with no session to login. Another checks
 * that a wrong password shows the failure dialog. A third walks a new account through login, the
 * kill-switch warning set in Remote Config, the EULA and home. start checks that each intent names
 * the expected class before that activity is built.
 */
package com.velnoren.sensi

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.common.Storage
import com.velnoren.sensi.eula.EulaActivity
import com.velnoren.sensi.killswitch.KillSwitchActivity
import com.velnoren.sensi.login.LoginActivity
import com.velnoren.sensi.settings.NavPulseActivity
import com.velnoren.sensi.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The login job against the cloud stand-in (stubs/cloud, started by .ci/run on 127.0.0.1:8480).
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule val seed = StandInSeed()

    @Test
    fun startWithoutSessionShowsLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // setup() runs the splash through create, start and resume, so its redirect is already
        // recorded when nextStartedActivity is read.
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun wrongPasswordShowsFailureDialog() {
        val activity = logIn(password = "WrongPassword1")
        // takeIf on isShowing keeps an earlier, dismissed dialog from being taken for the failure
        // dialog.
        val dialog: Dialog? = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val message = dialog!!.findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals(activity.getString(R.string.login_failed_message), message)
    }

    @Test
    fun remoteConfigWarningShowsTheKillSwitchThenTheEulaOnce() {
        // nanoTime makes the address unique, so creating the account cannot clash with one left by
        // an earlier run against the same server.
        val email = "eula${System.nanoTime()}@example.com"
        // eula_accepted is false so that, once the warning is dismissed, the flow goes on to the
        // EULA instead of home.
        standIn("POST", "account", """{"username":"$email","password":"Password1!","first_name":"T","last_name":"U","phone_number":"6502530000","eula_accepted":false}""")
        // The app fetches its Remote Config when its main thread first runs after the start.
        standIn("PUT", "seed/remoteConfig", """{"unsupported_app_warning":{"header":"Update needed","body":"This version will stop working soon.",
            "appStoreUrl":"https://store.example/app","appStoreText":"App Store","upgradeUrl":"https://help.example/update","upgradeText":"How to update","showDismissButton":true}}""")
        // The splash is built only after both seeds, so the Remote Config fetch that follows the
        // start already sees the warning.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        val login = logIn(email)
        // With the warning seeded, login's next screen must be the kill switch rather than home.
        val killSwitch = start(waitFor { shadowOf(login).nextStartedActivity }!!, KillSwitchActivity::class.java)
        assertEquals("Update needed", killSwitch.findViewById<TextView>(R.id.kill_switch_title_text).text.toString())
        killSwitch.findViewById<View>(R.id.app_store_button).performClick()
        assertEquals("https://store.example/app", shadowOf(killSwitch).nextStartedActivity.dataString)

        // The dismiss button is offered because the seeded warning has showDismissButton set to
        // true.
        killSwitch.findViewById<View>(R.id.dismiss_button).performClick()
        // Marked shown: the expiry that holds the warning back on the next logins is stored.
        assertTrue(SensiApplication.instance<Storage>().getStringValue("app_deprecation_warning_expiry_timestamp").isNotBlank())
        val eula = start(shadowOf(killSwitch).nextStartedActivity, EulaActivity::class.java)
        // The alerts switch is turned on before Agree, so the agreement is made with alerts
        // enabled.
        eula.findViewById<CompoundButton>(R.id.alerts_switch_control).isChecked = true
        eula.findViewById<View>(R.id.agree_button).performClick()
        assertEquals(NavPulseActivity::class.java.name, waitFor { shadowOf(eula).nextStartedActivity }?.component?.className)
    }

    /**
     * A wrong class name fails before anything is built, so a flow that took a different turn
     * stops at the step where it diverged.
     */
    private fun <T : Activity> start(intent: Intent, cls: Class<T>): T {
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }
}
