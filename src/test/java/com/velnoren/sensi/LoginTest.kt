package com.velnoren.sensi

import android.app.Dialog
import android.widget.TextView
import com.velnoren.sensi.login.LoginActivity
import com.velnoren.sensi.splash.SplashActivity
import org.junit.Assert.assertEquals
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
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun wrongPasswordShowsFailureDialog() {
        val activity = logIn(password = "WrongPassword1")
        val dialog: Dialog? = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val message = dialog!!.findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals(activity.getString(R.string.login_failed_message), message)
    }
}
