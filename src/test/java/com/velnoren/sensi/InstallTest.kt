package com.velnoren.sensi

import com.velnoren.sensi.install.fragments.connection.SendingConfigurationFragment
import com.velnoren.sensi.install.fragments.connection.NetworkPasswordFragment
import com.velnoren.sensi.install.OtherNetworkActivity
import com.velnoren.sensi.install.fragments.installation.IdentifySensiPlusFirmwareFragment
import com.velnoren.sensi.install.fragments.installation.IdentifyTouchFirmwareFragment
import com.velnoren.sensi.install.fragments.installation.OldFirmwareFragment
import com.velnoren.sensi.install.fragments.connection.EnterPinFragment
import com.velnoren.sensi.install.fragments.connection.SelectWifiNetworkFragment
import com.velnoren.sensi.install.fragments.connection.ConnectToSensiWifiFragment
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.registration.ContractorInfoFragment
import com.velnoren.sensi.install.fragments.registration.NameThermostatFragment
import com.velnoren.sensi.install.fragments.registration.RegisterThermostatFragment
import com.velnoren.sensi.install.fragments.registration.RegistrationSuccessFragment
import com.velnoren.sensi.install.fragments.registration.RegistrationErrorFragment
import com.velnoren.sensi.install.fragments.registration.TransferToMyAccountFragment
import com.velnoren.sensi.settings.NavPulseActivity
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.thermostat.Thermostat
import org.robolectric.fakes.RoboMenuItem
import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import com.common.Storage
import android.location.Address
import android.location.Location
import android.location.LocationManager
import java.util.Locale
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient
import android.location.Geocoder
import androidx.recyclerview.widget.RecyclerView
import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.wang.avi.AVLoadingIndicatorView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.velnoren.emersonthermostat.EmersonThermostat
import com.velnoren.emersonthermostat.data.NetworkSecurity
import com.velnoren.emersonthermostat.data.messages.Network
import com.velnoren.emersonthermostat.steps.InstallationType
import com.velnoren.sensi.install.fragments.connection.viewModels.HomekitCompatSelectWifiNetworkViewModel
import com.velnoren.sensi.install.fragments.connection.viewModels.LegacySelectWifiNetworkViewModel
import com.velnoren.sensi.install.fragments.connection.viewModels.WifiScanResults
import com.velnoren.sensi.install.models.SensiThermostatNetworkConnectivityViewModel
import com.velnoren.sensi.splash.SplashActivity
import com.velnoren.shared.wirepicker.Wire
import com.velnoren.shared.wirepicker.WirePickerModel
import com.velnoren.shared.wirepicker.configuration.FurnaceType
import com.velnoren.shared.wirepicker.configuration.SensiType
import java.net.InetAddress
import kotlin.random.Random
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/**
 * Installing a thermostat against the stand-ins: the thermostat device (stubs/cloud/device.js) and
 * the cloud (stubs/cloud), both at the cloud base URL.
 */
@RunWith(RobolectricTestRunner::class)
class InstallTest {
    @get:Rule val seed = StandInSeed()

    private lateinit var mac: String
    private lateinit var icd: String

    /** The phone joins the thermostat's own Wi-Fi: a network whose address is 192.168.47.x. */
    private fun joinThermostatWifi() {
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        val network = ShadowNetwork.newInstance(47)
        val link = LinkProperties().apply { addLinkAddress(LinkAddress(InetAddress.getByName("192.168.47.2"), 24)) }
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network); it.onLinkPropertiesChanged(network, link) }
    }

    @Before
    fun freshThermostat() {
        // Android creates the manifest's providers as the process starts; the host leaves it to
        // the test. This one tells the app when it is in the foreground.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.velnoren.sensi.androidx-startup")
        // A thermostat of its own per test, so no test meets another's installation.
        mac = (0 until 6).joinToString(":") { "%02X".format(Random.nextInt(256) and if (it == 0) 0xFC else 0xFF) }
        icd = JSONObject(standIn("PUT", "seed/device", """{"mac":"$mac"}""")).getString("icd")
    }

    /** Later tests meet the stand-in's seeded thermostat. */
    @After
    fun seededThermostatBack() {
        standIn("PUT", "seed/device", "{}")
    }

    /** A new account of its own; gives its user name and an access token. */
    private fun newAccount(): Pair<String, String> {
        val user = "install${Random.nextInt(1_000_000)}@example.com"
        standIn("POST", "account", """{"username":"$user","password":"Password1!"}""")
        return user to JSONObject(standIn("POST", "token", """{"grant_type":"password","username":"$user","password":"Password1!"}""")).getString("access_token")
    }

    private fun register(icd: String, name: String, token: String) = standIn("POST", "account/thermostat/$icd", """{"name":"$name"}""", token)

    /**
     * A new account of its own (holding a thermostat of [thermostat]'s name if given), logged in on
     * the login screen; the app is then in the foreground. Gives the screen the login starts.
     */
    private fun logInNewAccount(thermostat: String? = null): Intent {
        val (user, token) = newAccount()
        thermostat?.let { register("36-6F-92-FF-FE-${icd.takeLast(8)}", it, token) }
        val login = logIn(user)
        return waitFor { shadowOf(login).nextStartedActivity }!!
    }

    /** The installer has picked the product and its wires, and the phone is on the thermostat's Wi-Fi. */
    private fun thermostatToProvision(type: SensiType): EmersonThermostat {
        val di = ApplicationProvider.getApplicationContext<SensiApplication>().di
        val thermostat = di.direct.instance<EmersonThermostat>()
        thermostat.sensiType = type
        di.direct.instance<WirePickerModel>().apply {
            listOf(Wire.R, Wire.C, Wire.W, Wire.Y, Wire.G).forEach { setWireSelected(it, true) }
            furnaceType = FurnaceType.GAS
        }
        joinThermostatWifi()
        return thermostat
    }

    private fun provision(thermostat: EmersonThermostat, network: Network) {
        thermostat.selectedNetwork = network
        thermostat.networkPasswordForThermostatNetworkConfig = "Password123"
        var done = false
        thermostat.failureObservable.subscribe({ }, { }, { done = true })
        thermostat.executeProvisioning(EmersonThermostat.ProvisioningParameters(InstallationType.FULL, "", ""))
        waitFor { done.takeIf { it } }
    }

    /** The PIN screen's request; gives the error, or null once the session is open. */
    private fun openSession(thermostat: EmersonThermostat, pin: String): Throwable? {
        var result: Result<Unit>? = null
        thermostat.sendSecureSessionRequest(pin, { result = Result.failure(it) }, { result = Result.success(Unit) })
        return waitFor { result }!!.exceptionOrNull()
    }

    @Test
    fun sensiPlusJoinsHomeNetworkOverItsWifi() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The Wi-Fi screen lets the installer go on once the phone is on the thermostat's network.
        var onThermostatWifi = false
        SensiThermostatNetworkConnectivityViewModel().sensiNetworkConnectivity.subscribe { onThermostatWifi = it }
        val thermostat = thermostatToProvision(SensiType.SENSI_PLUS)
        assertEquals(true, waitFor { onThermostatWifi.takeIf { it } })

        // A wrong PIN is refused: the thermostat's answer does not check out against it.
        assertEquals("Could not create secure session", openSession(thermostat, "87654321")?.message)
        assertEquals(null, openSession(thermostat, "12345678"))

        // The home network is picked from the networks the thermostat sees.
        var scan: WifiScanResults? = null
        HomekitCompatSelectWifiNetworkViewModel().apply { stateObservable.subscribe { scan = it as WifiScanResults }; startWiFiScan() }
        val home = waitFor { scan }!!.networks.single { it.ssid == "HomeNetwork" }
        assertEquals(NetworkSecurity.WPA2_PSK_AES, home.securityType)
        provision(thermostat, home)

        val device = JSONObject(standIn("GET", "seed/device"))
        assertEquals("HomeNetwork", device.getJSONObject("network").getString("ssid"))
        assertTrue(device.toString(), device.getBoolean("online") && !device.isNull("hvac"))
        assertEquals(icd, thermostat.icdIdentifierString)
    }

    @Test
    fun provisioningLogsTheThermostatBodiesOnlyEncrypted() {
        // OkHttp's logger writes to java.util.logging on this host.
        val logged = StringBuilder()
        val okHttpLog = Logger.getLogger(OkHttpClient::class.java.name)
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged.appendLine(record.message) }
            override fun flush() {}
            override fun close() {}
        }
        okHttpLog.addHandler(handler)
        try {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            val thermostat = thermostatToProvision(SensiType.SENSI_PLUS)
            assertEquals(null, openSession(thermostat, "12345678"))
            provision(thermostat, Network(NetworkSecurity.WPA2_PSK_AES, 0, "HomeNetwork"))
        } finally {
            okHttpLog.removeHandler(handler)
        }
        assertEquals("HomeNetwork", JSONObject(standIn("GET", "seed/device")).getJSONObject("network").getString("ssid"))
        // The network and its password went as the thermostat's encrypted bodies, and only those were logged.
        assertTrue(logged.toString(), logged.contains("\"checksum\"") && !logged.contains("HomeNetwork") && !logged.contains("Password123"))
    }

    @Test
    fun legacyThermostatJoinsHomeNetworkAndComesOnline() {
        logInNewAccount()
        val thermostat = thermostatToProvision(SensiType.LEGACY)
        var scan: WifiScanResults? = null
        LegacySelectWifiNetworkViewModel().apply { stateObservable.subscribe { scan = it as WifiScanResults }; startWiFiScan() }
        provision(thermostat, waitFor { scan }!!.networks.single { it.ssid == "HomeNetwork" })

        val device = JSONObject(standIn("GET", "seed/device"))
        assertEquals("HomeNetwork", device.getJSONObject("network").getString("ssid"))
        assertTrue(device.toString(), !device.isNull("legacyHvac") && thermostat.isOnline)
        assertEquals(icd, thermostat.icdIdentifierString)
    }

    @Test
    fun accountWithoutThermostatsGetsItsEmptyList() {
        // After sending the configuration the wizard goes on once the account's list arrives; a
        // new account (as registration starts the wizard) has none.
        logInNewAccount()
        var list: List<Thermostat>? = null
        SensiApplication.instance<NetworkServiceModel>().thermostatObservable.subscribe { list = it }
        assertEquals(emptyList<Thermostat>(), waitFor { list })
    }

    private fun View.withText(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

    private fun RecyclerView.names(id: Int) = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    /** Whether busy dots show anywhere in this view. */
    private fun View.busyDotsShown(): Boolean =
        this is AVLoadingIndicatorView && isShown || this is ViewGroup && (0 until childCount).any { getChildAt(it).busyDotsShown() }

    /** The dashboard of a new account that holds a thermostat named Upstairs. */
    private fun dashboard() = Robolectric.buildActivity(NavPulseActivity::class.java, logInNewAccount("Upstairs")).setup().get()

    private val NavPulseActivity.cards get() = findViewById<RecyclerView>(R.id.recycler_view).names(R.id.dashboard_card_device_name)

    /**
     * From the dashboard's add-thermostat item the installer walks the wizard's Wi-Fi path for a
     * Touch One (its own Wi-Fi with a PIN) or a Classic (the legacy protocol) to the networks the
     * thermostat sees.
     */
    private fun walkToNetworks(dashboardActivity: NavPulseActivity, touchOne: Boolean): InstallationActivity {
        waitFor { dashboardActivity.cards.takeIf { it.isNotEmpty() } }
        val app = ApplicationProvider.getApplicationContext<SensiApplication>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val dashboard = dashboardActivity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.primaryNavigationFragment!!
        dashboard.onOptionsItemSelected(RoboMenuItem(R.id.add_thermostat))
        val wizard = Robolectric.buildActivity(InstallationActivity::class.java, shadowOf(dashboardActivity).nextStartedActivity).setup().get()
        // The third product is the Touch One, the fourth the Classic.
        wizard.pickProductOnWifi(if (touchOne) 2 else 3)
        if (touchOne) assertTrue(wizard.next() is IdentifyTouchFirmwareFragment && wizard.next() is OldFirmwareFragment)
        else assertTrue(wizard.next() is IdentifySensiPlusFirmwareFragment)
        val joinWifi = wizard.next() as ConnectToSensiWifiFragment
        joinThermostatWifi()
        assertTrue(waitFor { joinWifi.requireView().findViewById<View>(R.id.now_connected).takeIf { it.isShown } } != null)
        if (touchOne) (wizard.next() as EnterPinFragment).requireView().findViewById<TextView>(R.id.securitypin).text = "12345678"
        // An idle step (a Touch One's PIN step) shows no busy dots.
        assertTrue(!wizard.window.decorView.busyDotsShown())
        assertTrue(wizard.next() is SelectWifiNetworkFragment)
        return wizard
    }

    private fun View.exactly(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.singleOrNull { (it as TextView).text == text }

    /**
     * The thermostat joins the home network and comes online, and is named and located. Gives the
     * wizard on the contractor screen.
     */
    private fun walkToRegistration(dashboardActivity: NavPulseActivity, touchOne: Boolean): InstallationActivity {
        val wizard = walkToNetworks(dashboardActivity, touchOne)
        val networks = wizard.screen() as SelectWifiNetworkFragment
        val home = waitFor { networks.view?.withText("HomeNetwork") }!!.parent as View
        // A network the thermostat does not list is typed in on its own screen: name, security, cipher.
        (networks.requireView().withText(wizard.getString(R.string.other_network_option))!!.parent as View).performClick()
        val typing = shadowOf(wizard).nextStartedActivityForResult
        val other = Robolectric.buildActivity(OtherNetworkActivity::class.java, typing.intent).setup().get()
        other.findViewById<TextView>(R.id.network_name_edittext).text = "Attic"
        other.findViewById<View>(R.id.security_layout).performClick()
        (waitFor { other.window.decorView.exactly("WPA2") }!!.parent as View).performClick()
        waitFor { other.findViewById<View>(R.id.cipher_layout)?.takeIf { it.isShown } }!!.performClick()
        (waitFor { other.window.decorView.exactly("AES/CCMP") }!!.parent as View).performClick()
        other.findViewById<View>(R.id.other_cancel_button).performClick()
        other.findViewById<View>(R.id.other_network_done_button).performClick()
        shadowOf(wizard).receiveResult(typing.intent, Activity.RESULT_OK, shadowOf(other).resultIntent)
        assertEquals(Network(NetworkSecurity.WPA2_PSK_AES, 0, "Attic"), wizard.emersonThermostat.selectedNetwork)

        // The home network and its password go to the thermostat, which joins it.
        home.performClick()
        val password = wizard.next() as NetworkPasswordFragment
        password.passwordField1.setText("Password123")
        password.passwordField2.setText("Password123")
        assertTrue(wizard.next() is SendingConfigurationFragment)
        val device = waitFor { JSONObject(standIn("GET", "seed/device")).takeIf { !it.isNull("network") } }!!
        assertEquals("HomeNetwork", device.getJSONObject("network").getString("ssid"))

        // Once the thermostat is online it is named; the names in use are not offered.
        val names = waitFor { (wizard.screen() as? NameThermostatFragment)?.tstatNameRecyclerView?.takeIf { it.isShown && it.childCount > 0 } }!!
        assertEquals(listOf("Sensi", "Thermostat", "Downstairs"), names.names(R.id.tsatlabel).take(3))
        names.getChildAt(2).performClick()
        val locate = wizard.next()!!.requireView()
        assertTrue(!wizard.window.decorView.busyDotsShown())
        if (touchOne) {
            locate.withText(wizard.getString(R.string.no_thank_location_link))!!.performClick()
            val address = waitFor { (wizard.screen() as? RegisterThermostatFragment)?.view }!!
            mapOf(R.id.install_register_thermostat_address1 to "1 Main St", R.id.install_register_thermostat_city to "New York",
                R.id.install_register_thermostat_state to "NY", R.id.install_register_thermostat_postalcode to "10001")
                .forEach { (field, text) -> address.findViewById<TextView>(field).text = text }
        } else {
            // The phone finds where it is, and the address there fills the form.
            shadowOf(wizard.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.75; longitude = -73.99 })
            shadowOf(SensiApplication.instance<Geocoder>()).setFromLocation(listOf(Address(Locale.US).apply { subThoroughfare = "1"; thoroughfare = "Main St"; locality = "New York"; adminArea = "NY"; postalCode = "10001"; countryCode = "US" }))
            locate.findViewById<View>(R.id.locate_me_button).performClick()
            // Locate me looks: the busy dots show.
            assertTrue(locate.busyDotsShown())
            assertEquals("1 Main St", waitFor { (wizard.screen() as? RegisterThermostatFragment)?.view }!!.findViewById<TextView>(R.id.install_register_thermostat_address1).text.toString())
        }
        waitFor { wizard.nextButtonEnabled().takeIf { it } }
        assertTrue(wizard.next() is ContractorInfoFragment)
        return wizard
    }

    /** The wizard's last screen closes it; the dashboard then shows the new thermostat beside the first. */
    private fun finishShowsBothOnTheDashboard(wizard: InstallationActivity, dashboardActivity: NavPulseActivity) {
        assertTrue(waitFor { wizard.screen() as? RegistrationSuccessFragment } != null)
        wizard.findViewById<View>(R.id.install_button_next).apply { assertTrue(isShown) }.performClick()
        assertTrue(wizard.isFinishing)
        assertEquals(setOf("Upstairs", "Downstairs"), waitFor { dashboardActivity.cards.takeIf { it.size == 2 } }?.toSet())
    }

    @Test
    fun wizardWalksTheWifiPathSendsTheHomeNetworkAndRegistersTheThermostat() {
        val home = dashboard()
        val wizard = walkToRegistration(home, touchOne = true)
        // The contractor is found by phone and goes with the registration.
        val contractor = wizard.screen()!!.requireView()
        contractor.findViewById<TextView>(R.id.number_text).text = "(555) 555-0100"
        contractor.findViewById<View>(R.id.contractor_save_button).performClick()
        assertEquals("Comfort Heating & Cooling", waitFor { contractor.findViewById<TextView>(R.id.contractor_company_name).takeIf { it.isShown }?.text?.toString() })
        wizard.next()
        finishShowsBothOnTheDashboard(wizard, home)
        val device = SensiApplication.instance<Storage>().getStringValue("device_id")
        assertEquals(1001, JSONObject(standIn("GET", "thermostats/$device/$icd")).getJSONObject("registration").getInt("contractor_id"))
    }

    @Test
    fun pinPastedWithoutItsDashesLetsTheInstallerGoOn() {
        logInNext()
        shadowOf(ApplicationProvider.getApplicationContext<SensiApplication>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val wizard = Robolectric.buildActivity(InstallationActivity::class.java).setup().get()
        wizard.pickProductOnWifi(2)
        assertTrue(wizard.next() is IdentifyTouchFirmwareFragment && wizard.next() is OldFirmwareFragment)
        val joinWifi = wizard.next() as ConnectToSensiWifiFragment
        joinThermostatWifi()
        assertTrue(waitFor { joinWifi.requireView().findViewById<View>(R.id.now_connected).takeIf { it.isShown } } != null)
        val pin = (wizard.next() as EnterPinFragment).requireView().findViewById<TextView>(R.id.securitypin)
        // The eight digits pasted at once show with their dashes, and Next can be tapped.
        pin.text = "12345678"
        assertEquals("123-45-678", pin.text.toString())
        assertTrue(wizard.nextButtonEnabled())
    }

    @Test
    fun networkScanThatFailsSaysSo() {
        val wizard = walkToNetworks(dashboard(), touchOne = true)
        waitFor { wizard.screen()?.view?.withText("HomeNetwork") }!!
        // The thermostat restarts and forgets the phone's session, so scanning again fails.
        standIn("PUT", "seed/device", """{"mac":"$mac"}""")
        wizard.screen()!!.requireView().findViewById<View>(R.id.scan_button).performClick()
        val dialog = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        assertEquals(wizard.getString(R.string.select_wifi_scan_error_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun passwordNotYetConfirmedIsNotTakenForTheNetwork() {
        val wizard = walkToNetworks(dashboard(), touchOne = true)
        (waitFor { wizard.screen()?.view?.withText("HomeNetwork") }!!.parent as View).performClick()
        val password = wizard.next() as NetworkPasswordFragment
        password.passwordField1.setText("Password123")
        assertTrue(!wizard.nextButtonEnabled())
        assertEquals("", wizard.emersonThermostat.networkPasswordForThermostatNetworkConfig)
    }

    @Test
    fun thermostatOfAnotherAccountMovesWithItsCode() {
        // The thermostat is still registered to its former owner's account.
        register(icd, "Den", newAccount().second)
        val home = dashboard()
        val wizard = walkToRegistration(home, touchOne = false)
        wizard.next()
        val error = waitFor { (wizard.screen() as? RegistrationErrorFragment)?.takeIf { it.isResumed } }!!
        assertEquals(wizard.getString(R.string.transfer_to_my_account), error.errorButton1.text)
        error.errorButton1.performClick()
        // The code the thermostat shows moves it to this account.
        val transfer = waitFor { (wizard.screen() as? TransferToMyAccountFragment)?.takeIf { it.isResumed }?.view }!!
        assertTrue(!wizard.window.decorView.busyDotsShown())
        transfer.findViewById<TextView>(R.id.code_edit_text).text = "12345678"
        wizard.findViewById<View>(R.id.install_button_next).performClick()
        // The move runs: the busy dots show.
        assertTrue(transfer.busyDotsShown())
        finishShowsBothOnTheDashboard(wizard, home)
    }

    @Test
    fun pastedTransferCodeLetsTheInstallerGoOn() {
        register(icd, "Den", newAccount().second)
        val wizard = walkToRegistration(dashboard(), touchOne = false)
        wizard.next()
        waitFor { (wizard.screen() as? RegistrationErrorFragment)?.takeIf { it.isResumed } }!!.errorButton1.performClick()
        val transfer = waitFor { (wizard.screen() as? TransferToMyAccountFragment)?.takeIf { it.isResumed }?.view }!!
        // The whole code pasted at once, without its hyphens, is complete: Next can be tapped.
        transfer.findViewById<TextView>(R.id.code_edit_text).text = "12345678"
        assertEquals("123-45-678", transfer.findViewById<TextView>(R.id.code_edit_text).text.toString())
        assertTrue(wizard.nextButtonEnabled())
    }
}
