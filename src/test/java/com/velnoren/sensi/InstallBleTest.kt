package com.velnoren.sensi

import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.velnoren.emersonthermostat.EmersonThermostat
import com.velnoren.emersonthermostat.steps.InstallationType
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.connection.NetworkPasswordFragment
import com.velnoren.sensi.install.fragments.connection.SelectWifiNetworkFragment
import com.velnoren.sensi.install.fragments.connection.SendingConfigurationFragment
import com.velnoren.sensi.install.fragments.connection.bluetooth.QrCodeScanResult
import com.velnoren.sensi.install.fragments.connection.bluetooth.RxBleClientStandIn
import com.velnoren.sensi.install.fragments.connection.viewModels.SendingConfigurationBluetoothViewModel
import com.velnoren.sensi.install.fragments.registration.NameThermostatFragment
import com.velnoren.sensi.install.models.InstallPathNavigationModel
import com.velnoren.shared.wirepicker.Wire
import com.velnoren.shared.wirepicker.WirePickerModel
import com.velnoren.shared.wirepicker.configuration.FurnaceType
import com.velnoren.shared.wirepicker.configuration.SensiType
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

/**
 * Installing a Bluetooth thermostat (Sensi Touch 2) against the device stand-in's BLE side
 * (stubs/cloud/ble.js), reached through the Bluetooth radio stand-in RxBleClientStandIn.
 */
@RunWith(RobolectricTestRunner::class)
class InstallBleTest {
    @get:Rule val seed = StandInSeed()

    private lateinit var ble: String

    /** A thermostat of its own per test, advertised as a Sensi Touch 2; the app's radio is the stand-in. */
    @Before
    fun freshThermostat() {
        System.setProperty(RxBleClientStandIn.PROPERTY, "on")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.velnoren.sensi.androidx-startup")
        val mac = (0 until 6).joinToString("") { "%02X".format(Random.nextInt(256) and if (it == 0) 0xFC else 0xFF) }
        ble = mac.dropLast(2) + "A7"
        standIn("PUT", "seed/device", """{"mac":"$mac","ble":{"name":"Sensi Touch 2","address":"${ble.chunked(2).joinToString(":")}"}}""")
    }

    /** Later tests get the host's own radio again. */
    @After
    fun radioBack() {
        System.clearProperty(RxBleClientStandIn.PROPERTY)
    }

    @Test
    fun touchTwoJoinsHomeNetworkOverBluetooth() {
        logInNext()
        val wizard = Robolectric.buildActivity(InstallationActivity::class.java).setup().get()
        // The first product is the Sensi Touch 2, connected to Wi-Fi only.
        wizard.pickProductOnWifi(0)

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
        val joined = waitFor { JSONObject(standIn("GET", "seed/device")).takeIf { !it.isNull("network") } }!!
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
        assertEquals(0x55, waitFor { JSONObject(standIn("GET", "seed/device")).optJSONObject("hvac") }?.getInt("ble"))
    }
}
