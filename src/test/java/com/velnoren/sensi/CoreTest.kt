/*
 * Runs the app's network jobs under Robolectric through its real dependency graph. Most tests log
 * in on the login screen first. They then check what the app did, either by reading the server's
 * record of this device's HTTP calls or by reading the values its models emit. requests() turns
 * that record into "METHOD url body" strings and requested() filters them, so the assertions are
 * substring matches on method and path. The helpers look their objects up through
 * SensiApplication.instance on each use, so a test that rebuilds the DI container still reads its
 * current objects.
 */
package com.velnoren.sensi

import android.view.View
import android.widget.TextView
import com.common.Storage
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.velnoren.sensi.api.accounts.PreferencesService
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.login.LoginActivity
import com.velnoren.sensi.login.LoginModelInterface
import com.velnoren.sensi.notifications.PushTokenSource
import com.velnoren.sensi.settings.NavPulseActivity
import com.velnoren.sensi.splash.SplashActivity
import com.velnoren.sensi.thermostat.ThermostatCollectionModel
import com.velnoren.sensi.util.CurrentUserPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.provider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.IOException

/**
 * The network core's jobs, each from the program's start against the cloud stand-in (stubs/cloud;
 * CI starts it on 127.0.0.1:8480).
 */
@RunWith(RobolectricTestRunner::class)
class CoreTest {
    @get:Rule val seed = StandInSeed()

    /**
     * A getter rather than a stored value, so each read resolves Storage again and sees a rebuilt
     * DI graph.
     */
    private val storage get() = SensiApplication.instance<Storage>()
    /**
     * Read again on each use, so the paths built from it carry the id the login stored.
     */
    private val device get() = storage.getStringValue("device_id")

    /** The stand-in's record of this device's HTTP calls, as "METHOD url body". */
    private fun requests() = requestLog().let { a ->
        (0 until a.length()).map { a.getJSONObject(it).let { r -> "${r["method"]} ${r["url"]} ${r["body"]}" } }
    }

    /**
     * The method must open the line, followed by a space, while the path may appear anywhere in
     * it. For example, "PUT /account/devices/x/pushToken ..." matches ("PUT", "/pushToken").
     */
    private fun requested(method: String, path: String) = requests().filter { it.startsWith("$method ") && it.contains(path) }

    /** Logs in on the login screen and returns the name of the screen started after it. */
    private fun logIn(): String? = logInNext()?.component?.className

    @Test
    fun loginReachesHomeAndSendsPushToken() {
        assertEquals(NavPulseActivity::class.java.name, logIn())
        // The token upload runs after the home screen starts, so the test waits for the PUT rather
        // than checking once.
        assertNotNull(waitFor { requested("PUT", "/account/devices/$device/pushToken").firstOrNull() })
    }

    @Test
    fun loginReachesHomeWhenNoPushTokenCanBeHad() {
        val app = SensiApplication.applicationInstance
        // The container is emptied before the new config is added, so no object built with the old
        // push token source survives.
        app.di.clear()
        // allowSilentOverride lets this module's PushTokenSource binding replace the one in
        // getConfig without an error.
        app.di.addConfig(getConfig(app, DI.Module("no push token", allowSilentOverride = true) {
            // The token task has already failed, so any listener that asks for the token gets an
            // IOException at once.
            bind<PushTokenSource>() with provider { object : PushTokenSource { override val token: Task<String> = Tasks.forException(IOException("offline")) } }
        }))
        assertEquals(NavPulseActivity::class.java.name, logIn())
        // Runs any callbacks posted to the main thread, so a late token upload would have happened
        // before the check.
        ShadowLooper.idleMainLooper()
        // An empty list, and not just the absence of a first match, shows that no token PUT was
        // made at all.
        assertEquals(emptyList<String>(), requested("PUT", "/account/devices/$device/pushToken"))
    }

    @Test
    fun nextStartLogsInWithStoredRefreshToken() {
        logIn()
        // A fresh splash screen stands for the next start of the app, with the refresh token the
        // login stored.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(NavPulseActivity::class.java.name, waitFor { shadowOf(splash).nextStartedActivity }?.component?.className)
        // Exactly one refresh grant shows the splash path used the stored token once and did not
        // fall back to the password.
        assertEquals(1, requested("POST", "/token").count { it.contains("grant_type=refresh_token") })
        assertEquals("user@example.com", storage.getStringValue("username_key"))
    }

    @Test
    fun expiredAccessTokenIsRefreshedOnce() {
        logIn()
        // The login's own push token call is answered first, so only the request below meets the ended token.
        waitFor { SensiApplication.instance<CurrentUserPrefs>().pushToken?.takeIf { it.isNotEmpty() } }
        // Removes the device's tokens on the server, so the next authorised call meets a token it
        // no longer accepts.
        standIn("DELETE", "seed/tokens/$device")
        SensiApplication.instance<PreferencesService>().getPreferences(device).blockingGet()
        // A count of one rules out both a missing refresh and a retry loop that refreshes more
        // than once.
        assertEquals(1, requested("POST", "/token").count { it.contains("grant_type=refresh_token") })
    }

    @Test
    fun logoutClearsTokensAndShowsLogin() {
        logIn()
        waitFor { SensiApplication.instance<CurrentUserPrefs>().pushToken?.takeIf { it.isNotEmpty() } }
        // The activity is built but not taken through its lifecycle, since logout only needs it as
        // the context that starts the login screen.
        val home = Robolectric.buildActivity(NavPulseActivity::class.java).get()
        SensiApplication.instance<LoginModelInterface>().logout(home)
        assertEquals("", storage.getStringValue("refresh_token"))
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // The device's push token is deleted asynchronously, so the test waits for it after logout
        // has returned.
        assertNotNull(waitFor { requested("DELETE", "/account/devices/$device/pushToken").firstOrNull() })
    }

    @Test
    fun realtimeThermostatsReachTheModels() {
        logIn()
        val names = { list: List<com.velnoren.sensi.thermostat.Thermostat> -> list.map { it.name } }
        // test() subscribes a TestObserver, which keeps every emitted list so the last one can be
        // read.
        val collection = SensiApplication.instance<ThermostatCollectionModel>().observable.test()
        val service = SensiApplication.instance<NetworkServiceModel>().thermostatObservable.test()
        // Both the collection model and the network service model must end on the same two names.
        assertEquals(listOf("Living Room", "Upstairs"), waitFor { collection.values().lastOrNull()?.let(names) })
        assertEquals(listOf("Living Room", "Upstairs"), waitFor { service.values().lastOrNull()?.let(names) })
    }

    @Test
    fun serviceStatusBannerShowsDisruption() {
        standIn("PUT", "seed/serviceStatus", """{"impact":"Major","service_status":"Outage","description":"Cloud is down"}""")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val banner = activity.findViewById<View>(R.id.service_status_banner)
        assertEquals("Cloud is down", waitFor { banner.takeIf { it.visibility == View.VISIBLE }?.findViewById<TextView>(R.id.service_status_banner_message)?.text?.toString() })
    }

    @Test
    fun mainSetsSetpointsThatTheAppShows() {
        // Sets the device id before login, so the login and the later setpoint changes run under
        // this id.
        storage.storeStringValue("device_id", "00000000-0000-0000-0000-000000000000")
        logIn()
        val thermostats = SensiApplication.instance<ThermostatCollectionModel>().observable.test()
        waitFor { thermostats.values().lastOrNull() }
        main(emptyArray())
        val setpoints = { thermostats.values().last().map { it.socketThermostat.state?.currentHeatTemp to it.socketThermostat.state?.currentCoolTemp } }
        // takeIf returns null until every thermostat shows 65 heat and 70 cool, so readings taken
        // part way through are not accepted.
        assertEquals(listOf(65 to 70, 65 to 70), waitFor { setpoints().takeIf { it.all { s -> s == 65 to 70 } } })
    }
}
