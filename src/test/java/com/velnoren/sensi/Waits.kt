package com.velnoren.sensi

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.common.Storage
import com.velnoren.sensi.kodein.modules.CloudUrls
import com.velnoren.sensi.login.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL

/** Runs the main looper until [what] gives a value (about 30 s at most, while network calls run), else null. */
fun <T> waitFor(what: () -> T?): T? {
    repeat(300) {
        ShadowLooper.idleMainLooper()
        what()?.let { return it }
        Thread.sleep(100)
    }
    return null
}

/** Logs in on the login screen (the seeded user by default) and answers that screen. */
fun logIn(email: String = "user@example.com", password: String = "Password1!"): LoginActivity =
    Robolectric.buildActivity(LoginActivity::class.java).setup().get().apply {
        findViewById<TextView>(R.id.login_username).text = email
        findViewById<TextView>(R.id.login_password).text = password
        findViewById<View>(R.id.login_button).performClick()
    }

/** Logs in as the seeded user and answers the intent of the screen the login starts, null if none. */
fun logInNext(): Intent? = logIn().let { login -> waitFor { shadowOf(login).nextStartedActivity } }

/** The stand-in puts the account this device logged in to back as seeded (thermostats, energy programs). */
fun putAccountBack() {
    val device = SensiApplication.instance<Storage>().getStringValue("device_id")
    (URL(CloudUrls.base + device).openConnection() as HttpURLConnection).run { requestMethod = "DELETE"; responseCode }
}
