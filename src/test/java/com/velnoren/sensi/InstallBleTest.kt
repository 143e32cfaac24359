package com.velnoren.sensi

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.velnoren.emersonthermostat.EmersonThermostat
import com.velnoren.emersonthermostat.steps.InstallationType
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.connection.ConnectToWifiFragment
import com.velnoren.sensi.install.fragments.connection.NetworkPasswordFragment
import com.velnoren.sensi.install.fragments.connection.SelectWifiNetworkFragment
import com.velnoren.sensi.install.fragments.connection.SendingConfigurationFragment
import com.velnoren.sensi.install.fragments.connection.bluetooth.QrCodeScanResult
import com.velnoren.sensi.install.fragments.connection.bluetooth.RxBleClientStandIn
import com.velnoren.sensi.install.fragments.connection.viewModels.SendingConfigurationBluetoothViewModel
import com.velnoren.sensi.install.fragments.installation.AddThermostatFragment
import com.velnoren.sensi.install.fragments.registration.NameThermostatFragment
import com.velnoren.sensi.install.fragments.installation.SelectProductFragment
import com.velnoren.sensi.install.models.InstallPathNavigationModel
import com.velnoren.sensi.kodein.modules.CloudUrls
import com.velnoren.shared.wirepicker.Wire
import com.velnoren.shared.wirepicker.WirePickerModel
import com.velnoren.shared.wirepicker.configuration.FurnaceType
import com.velnoren.shared.wirepicker.configuration.SensiType
import java.net.HttpURLConnection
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

/**
 * Installing a Bluetooth thermostat (Sensi Touch 2) against the device stand-in's BLE side
 * (stubs/cloud/ble.js), reached through the Bluetooth radio stand-in RxBleClientStandIn.
 */
@RunWith(RobolectricTestRunner::class)
class InstallBleTest {
    private fun device(method: String, body: String? = null): JSONObject {
        val c = URL(CloudUrls.base + "seed/device").openConnection() as HttpURLConnection
        c.requestMethod = method
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return JSONObject(c.inputStream.bufferedReader().readText())
    }

    private lateinit var ble: String

    /** A thermostat of its own per test, advertised as a Sensi Touch 2; the app's radio is the stand-in. */
    @Before
    fun freshThermostat() {
        System.setProperty(RxBleClientStandIn.PROPERTY, "on")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.velnoren.sensi.androidx-startup")
        val mac = (0 until 6).joinToString("") { "%02X".format(Random.nextInt(256) and if (it == 0) 0xFC else 0xFF) }
        ble = mac.dropLast(2) + "A7"
        device("PUT", """{"mac":"$mac","ble":{"name":"Sensi Touch 2","address":"${ble.chunked(2).joinToString(":")}"}}""")
    }

    private fun InstallationActivity.screen() = supportFragmentManager.findFragmentById(R.id.fragment)

    private fun InstallationActivity.next(): Fragment? {
        val before = screen()
        findViewById<View>(R.id.install_button_next).performClick()
        return waitFor { screen()?.takeIf { it !== before && it.isResumed } }
    }

    @Test
    fun touchTwoJoinsHomeNetworkOverBluetooth() {
        logInNext()
        val wizard = Robolectric.buildActivity(InstallationActivity::class.java).setup().get()
        val products = waitFor { (wizard.screen() as? SelectProductFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_view) }!!
        products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        products.layout(0, 0, 1080, 8000)
        // The first product is the Sensi Touch 2, connected to Wi-Fi only.
        products.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { wizard.screen() as? AddThermostatFragment }!!.requireView().findViewById<View>(R.id.wifi_option).performClick()
        assertTrue(waitFor { wizard.screen() as? ConnectToWifiFragment } != null)

        // The QR step needs the camera and the product's native decoder (libsensi), neither of
        // which runs here: the scanned code is handed on as the scan screen's result handler does.
        wizard.installPathNavigationModel.nextTag()
        SensiApplication.instance<QrCodeScanResult>().update(QrCodeScanResult(20202021, ble))
        wizard.showNextFragment()

        // The networks are the ones the thermostat lists over Bluetooth.
        val networks = waitFor { wizard.screen() as? SelectWifiNetworkFragment }!!
        waitFor { networks.wifiNetworks.firstOrNull { it.ssid == "HomeNetwork" } }!!
        (networks.selectionMapping.entries.single { it.value.ssid == "HomeNetwork" }.key).performClick()
        val password = wizard.next() as NetworkPasswordFragment
        password.passwordField1.setText("Password123")
        password.passwordField2.setText("Password123")
        assertTrue(wizard.next() is SendingConfigurationFragment)

        // The home network and its password reach the thermostat sealed, and it joins.
        val joined = waitFor { device("GET").takeIf { !it.isNull("network") } }!!
        assertEquals("HomeNetwork", joined.getJSONObject("network").getString("ssid"))
        assertTrue(joined.toString(), joined.getBoolean("online"))
        // Once the cloud sees it online, the wizard goes on to register it under its own id.
        assertTrue(waitFor { wizard.screen() as? NameThermostatFragment } != null)
        assertEquals(joined.getString("icd"), wizard.emersonThermostat.icdIdentifierString)
    }

    @Test
    fun wiredInstallSendsHvacConfigurationOverBluetooth() {
        val di = ApplicationProvider.getApplicationContext<SensiApplication>().di
        di.direct.instance<EmersonThermostat>().sensiType = SensiType.TOUCH_TWO
        di.direct.instance<WirePickerModel>().apply {
            listOf(Wire.R, Wire.C, Wire.W, Wire.Y, Wire.G).forEach { setWireSelected(it, true) }
            furnaceType = FurnaceType.GAS
        }
        val path = di.direct.instance<InstallPathNavigationModel>().apply { installationType = InstallationType.FULL }
        SendingConfigurationBluetoothViewModel(path).sendHvacConfiguration()
        // Gas furnace, one stage (bits 0-3), and air conditioning, one stage (bits 4-7).
        assertEquals(0x55, waitFor { device("GET").optJSONObject("hvac") }?.getInt("ble"))
    }
}
