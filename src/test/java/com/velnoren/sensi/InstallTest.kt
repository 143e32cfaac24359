package com.velnoren.sensi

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
}
