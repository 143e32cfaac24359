package com.velnoren.sensi

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.common.Storage
import com.velnoren.sensi.environmentalcontrols.EnvironmentalControlFragment
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.connection.ConnectToWifiFragment
import com.velnoren.sensi.install.fragments.installation.AddThermostatFragment
import com.velnoren.sensi.install.fragments.installation.SelectProductFragment
import com.velnoren.sensi.kodein.modules.CloudUrls
import com.velnoren.sensi.login.LoginActivity
import com.velnoren.sensi.settings.NavPulseActivity
import com.velnoren.sensi.settings.SettingsPreferenceFragment
import org.json.JSONArray
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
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

/**
 * Each test starts from the stand-in's seed: the cloud is put back as it started, with no account,
 * thermostat change, seed or realtime connection that an earlier test left. Every test class holds it
 * as a rule (`@get:Rule val seed = StandInSeed()`), which runs before the class's own @Before.
 */
class StandInSeed : ExternalResource() {
    override fun before() { standIn("DELETE", "seed") }
}

/** Calls the stand-in at [path] (with [body] as JSON and [token] as bearer if given); gives the answer's text. */
fun standIn(method: String, path: String, body: String? = null, token: String? = null): String {
    val c = URL(CloudUrls.base + path).openConnection() as HttpURLConnection
    c.requestMethod = method
    token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
    if (body != null) {
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
    }
    return c.inputStream.bufferedReader().readText()
}

private val deviceId get() = SensiApplication.instance<Storage>().getStringValue("device_id")

/** The stand-in's record of this device's HTTP calls. */
fun requestLog() = JSONArray(URL("${CloudUrls.base}requests/$deviceId").readText())

/** The stand-in's record of this device's socket events, as (event, payload). */
fun socketRequests() = JSONArray(URL("${CloudUrls.base}socket_requests/$deviceId").readText())
    .let { a -> (0 until a.length()).map { a.getJSONObject(it).let { r -> r.getString("socket_event") to r.optString("socket_payload") } } }

/** The install wizard's current screen. */
fun InstallationActivity.screen() = supportFragmentManager.findFragmentById(R.id.fragment)

/** Taps the wizard's next button; gives the next screen once it is up. */
fun InstallationActivity.next(): Fragment? {
    val before = screen()
    findViewById<View>(R.id.install_button_next).performClick()
    return waitFor { screen()?.takeIf { it !== before && it.isResumed } }
}

/** Picks the product at [position] (the list laid out tall enough for all); gives the screen of its install paths. */
fun InstallationActivity.pickProduct(position: Int): AddThermostatFragment {
    val products = waitFor { (screen() as? SelectProductFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_view) }!!
    products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
    products.layout(0, 0, 1080, 8000)
    products.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    return waitFor { screen() as? AddThermostatFragment }!!
}

/** Picks the product at [position] and its Wi-Fi path. */
fun InstallationActivity.pickProductOnWifi(position: Int) {
    pickProduct(position).requireView().findViewById<View>(R.id.wifi_option).performClick()
    assertTrue(waitFor { screen() as? ConnectToWifiFragment } != null)
}

/**
 * Logs in and opens the settings list of the thermostat [name] as users do: its dashboard card (the list laid out tall
 * enough for every card), then the control screen's settings menu item; gives it once its rows are enabled.
 */
fun openSettings(name: String): Pair<NavPulseActivity, SettingsPreferenceFragment> {
    val home = Robolectric.buildActivity(NavPulseActivity::class.java, logInNext()).setup().get()
    fun shown() = home.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment
    val cards = waitFor { home.findViewById<RecyclerView>(R.id.recycler_view) }!!
    waitFor {
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        cards.layout(0, 0, 1080, 8000)
        (0 until cards.childCount).map { cards.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.dashboard_card_device_name)?.text?.toString() == name }
    }!!.findViewById<View>(R.id.dashboard_card_main_clickable_area).performClick()
    val control = waitFor { shown() as? EnvironmentalControlFragment }!!
    waitFor { control.settingsMenuItem?.takeIf { it.isVisible } }!!
    control.onMenuItemSelected(RoboMenuItem(R.id.settings_menu_item))
    val settings = waitFor { shown() as? SettingsPreferenceFragment }!!
    assertTrue(waitFor { settings.findPreference<Preference>("thermostat_display_options")!!.takeIf { it.isEnabled } } != null)
    return home to settings
}

/** A tap on the link [url] in a web view, as its client's shouldOverrideUrlLoading is handed it. */
fun linkTap(url: String) = object : WebResourceRequest {
    override fun getUrl() = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}
