package com.velnoren.sensi

import com.velnoren.sensi.install.fragments.connection.SendingConfigurationFragment
import com.velnoren.sensi.install.fragments.connection.NetworkPasswordFragment
import com.velnoren.sensi.install.OtherNetworkActivity
import com.velnoren.sensi.install.fragments.installation.SelectProductFragment
import com.velnoren.sensi.install.fragments.installation.IdentifySensiPlusFirmwareFragment
import com.velnoren.sensi.install.fragments.installation.AddThermostatFragment
import com.velnoren.sensi.install.fragments.connection.SelectWifiNetworkFragment
import com.velnoren.sensi.install.fragments.connection.ConnectToWifiFragment
import com.velnoren.sensi.install.fragments.connection.ConnectToSensiWifiFragment
import com.velnoren.sensi.install.InstallationActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.view.View
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.velnoren.emersonthermostat.EmersonThermostat
import com.velnoren.emersonthermostat.data.NetworkSecurity
import com.velnoren.emersonthermostat.data.messages.Network
import com.velnoren.emersonthermostat.steps.InstallationType
import com.velnoren.sensi.api.timezone.Timezone
import com.velnoren.sensi.install.fragments.connection.viewModels.HomekitCompatSelectWifiNetworkViewModel
import com.velnoren.sensi.install.fragments.connection.viewModels.LegacySelectWifiNetworkViewModel
import com.velnoren.sensi.install.fragments.connection.viewModels.WifiScanResults
import com.velnoren.sensi.install.models.RegistrationLocationModelListener
import com.velnoren.sensi.install.models.RegistrationModel
import com.velnoren.sensi.install.models.SensiThermostatNetworkConnectivityViewModel
import com.velnoren.sensi.kodein.modules.CloudUrls
import com.velnoren.sensi.login.LoginActivity
import com.velnoren.sensi.splash.SplashActivity
import com.velnoren.sensi.thermostat.PostalCodeError
import com.velnoren.sensi.util.Country
import com.velnoren.shared.wirepicker.Wire
import com.velnoren.shared.wirepicker.WirePickerModel
import com.velnoren.shared.wirepicker.configuration.FurnaceType
import com.velnoren.shared.wirepicker.configuration.SensiType
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import kotlin.random.Random
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork

/**
 * Installing a thermostat against the stand-ins: the thermostat device (stubs/cloud/device.js) and
 * the cloud (stubs/cloud), both at the cloud base URL.
 */
@RunWith(RobolectricTestRunner::class)
class InstallTest {
    private lateinit var icd: String

    private fun <T> waitFor(what: () -> T?): T? {
        repeat(300) {
            ShadowLooper.idleMainLooper()
            what()?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    private fun standIn(method: String, path: String, body: String? = null): String {
        val c = URL(CloudUrls.base + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.bufferedReader().readText()
    }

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
        val mac = (0 until 6).joinToString(":") { "%02X".format(Random.nextInt(256) and if (it == 0) 0xFC else 0xFF) }
        icd = JSONObject(standIn("PUT", "seed/device", """{"mac":"$mac"}""")).getString("icd")
    }

    /** A new account of its own, logged in on the login screen; the app is then in the foreground. */
    private fun logInNewAccount(): String {
        val user = "install${Random.nextInt(1_000_000)}@example.com"
        standIn("POST", "account", """{"username":"$user","password":"Password1!"}""")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextView>(R.id.login_username).text = user
        login.findViewById<TextView>(R.id.login_password).text = "Password1!"
        login.findViewById<View>(R.id.login_button).performClick()
        waitFor { shadowOf(login).nextStartedActivity }
        return user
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
    fun registeredThermostatJoinsTheAccount() {
        val user = logInNewAccount()
        val di = ApplicationProvider.getApplicationContext<SensiApplication>().di
        val model = di.direct.instance<RegistrationModel>()
        // The thermostat's id, as provisioning leaves it (MacIDStep).
        model.emersonThermostat.setIcdBytesFromMacString(JSONObject(standIn("GET", "seed/device")).getString("mac"))
        var zone: Timezone? = null
        model.setListener(object : RegistrationLocationModelListener {
            override fun onZipcodeCheckSuccess(timezone: Timezone) { zone = timezone }
            override fun onZipcodeCheckError(state: PostalCodeError) {}
            override fun onTimezoneFetchSuccess(timezones: List<String>?) {}
            override fun onTimezoneError() {}
        })
        model.country = Country.USA
        model.zipCode = "10001"
        model.getTimezoneForPostalCode()
        model.timezone = waitFor { zone }!!.zoneId
        model.thermostatName = "Hallway"
        model.address1 = "1 Main St"
        model.city = "New York"
        model.state = "NY"
        val response = model.registerThermostat().blockingGet()

        assertEquals(201, response.code())
        standIn("POST", "token?device=$icd", """{"grant_type":"password","username":"$user","password":"Password1!"}""")
        val thermostats = standIn("GET", "thermostats/$icd")
        assertTrue(thermostats, thermostats.contains(icd) && thermostats.contains("Hallway"))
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

    private fun View.withText(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

    private fun InstallationActivity.screen() = supportFragmentManager.findFragmentById(R.id.fragment)

    private fun InstallationActivity.next(): Fragment? {
        val before = screen()
        findViewById<View>(R.id.install_button_next).performClick()
        return waitFor { screen()?.takeIf { it !== before && it.isResumed } }
    }

    @Test
    fun wizardWalksTheWifiPathAndSendsTheHomeNetwork() {
        logInNewAccount()
        val app = ApplicationProvider.getApplicationContext<SensiApplication>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // As the dashboard's add-thermostat item and registration start it.
        val wizard = Robolectric.buildActivity(InstallationActivity::class.java).setup().get()
        val products = waitFor { (wizard.screen() as? SelectProductFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_view) }!!
        // Tall enough to lay out every product; the fourth is the classic (Wi-Fi) thermostat.
        products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        products.layout(0, 0, 1080, 8000)
        products.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val choose = waitFor { wizard.screen() as? AddThermostatFragment }!!
        choose.requireView().findViewById<View>(R.id.wifi_option).performClick()
        assertTrue(waitFor { wizard.screen() as? ConnectToWifiFragment } != null)
        assertTrue(wizard.next() is IdentifySensiPlusFirmwareFragment)
        val joinWifi = wizard.next() as ConnectToSensiWifiFragment
        joinThermostatWifi()
        assertTrue(waitFor { joinWifi.requireView().findViewById<View>(R.id.now_connected).takeIf { it.isShown } } != null)
        val networks = wizard.next() as SelectWifiNetworkFragment
        val home = waitFor { networks.view?.withText("HomeNetwork") }!!.parent as View
        // A network the thermostat does not list is typed in on its own screen.
        (networks.requireView().withText(wizard.getString(R.string.other_network_option))!!.parent as View).performClick()
        assertEquals(OtherNetworkActivity::class.java.name, shadowOf(wizard).nextStartedActivity.component?.className)

        // The home network and its password go to the thermostat, which joins it.
        home.performClick()
        val password = wizard.next() as NetworkPasswordFragment
        password.passwordField1.setText("Password123")
        password.passwordField2.setText("Password123")
        assertTrue(wizard.next() is SendingConfigurationFragment)
        val device = waitFor { JSONObject(standIn("GET", "seed/device")).takeIf { !it.isNull("network") } }!!
        assertEquals("HomeNetwork", device.getJSONObject("network").getString("ssid"))
    }
}
