package com.velnoren.sensi

import android.Manifest
import android.content.DialogInterface
import android.graphics.ImageFormat
import android.media.Image
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.concurrent.futures.ResolvableFuture
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.QrCodeCameraProviderFutureWrapper
import com.velnoren.sensi.install.fragments.connection.ConnectToWifiFragment
import com.velnoren.sensi.install.fragments.connection.NetworkPasswordFragment
import com.velnoren.sensi.install.fragments.connection.ScanQrCodeFragment
import com.velnoren.sensi.install.fragments.connection.SelectWifiNetworkFragment
import com.velnoren.sensi.install.fragments.connection.SendingConfigurationFragment
import com.velnoren.sensi.install.fragments.connection.bluetooth.RxBleClientStandIn
import com.velnoren.sensi.install.fragments.connection.bluetooth.QrCodeScanResult
import com.velnoren.sensi.install.fragments.connection.viewModels.QrCodeAnalyzer
import com.velnoren.sensi.install.fragments.connection.viewModels.ScanQrCodeViewModel
import com.velnoren.sensi.install.fragments.installation.FurnaceTypeFragment
import com.velnoren.sensi.install.fragments.installation.WirePickerFragment
import com.velnoren.sensi.install.fragments.registration.NameThermostatFragment
import com.velnoren.shared.wirepicker.Wire
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Installing a Bluetooth thermostat (type TOUCH_TWO) against the device stand-in's BLE side
 * (stubs/cloud/ble.js), reached through the Bluetooth radio stand-in RxBleClientStandIn.
 */
@RunWith(RobolectricTestRunner::class)
class InstallBleTest {
    @get:Rule val seed = StandInSeed()

    /** The pairing code the thermostat shows: its QR text and its manual code. */
    private lateinit var pairing: JSONObject

    /** A thermostat of its own per test, advertised under the name the app scans for; the app's radio is the stand-in. */
    @Before
    fun freshThermostat() {
        System.setProperty(RxBleClientStandIn.PROPERTY, "on")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.velnoren.sensi.androidx-startup")
        // What ML Kit's start-up provider in the manifest does when a device starts the app.
        MlKitContext.initializeIfNeeded(ApplicationProvider.getApplicationContext())
        val mac = (0 until 6).joinToString("") { "%02X".format(Random.nextInt(256) and if (it == 0) 0xFC else 0xFF) }
        val ble = (mac.dropLast(2) + "A7").chunked(2).joinToString(":")
        standIn("PUT", "seed/device", """{"mac":"$mac","ble":{"name":"Sensi Touch 2","address":"$ble"}}""")
        pairing = JSONObject(standIn("GET", "ble/pairing"))
        // The phone lets the app use Bluetooth, and the camera for the QR code.
        shadowOf(ApplicationProvider.getApplicationContext<SensiApplication>()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA)
    }

    /** Later tests get the host's own radio and clock again, and the stand-in its seeded thermostat. */
    @After
    fun radioBack() {
        System.clearProperty(RxBleClientStandIn.PROPERTY)
        RxJavaPlugins.setComputationSchedulerHandler(null)
        standIn("PUT", "seed/device", "{}")
    }

    /** A camera frame (16 x 16, its brightness plane), as CameraX hands it to the QR screen's analyzer. */
    private class Frame : Image() {
        private val brightness = object : Plane() {
            private val bytes = ByteBuffer.allocate(16 * 16)
            override fun getRowStride() = 16
            override fun getPixelStride() = 1
            override fun getBuffer() = bytes
        }
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = 16
        override fun getHeight() = 16
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes() = arrayOf(brightness)
        override fun close() {}
    }

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * There is no camera here, and ML Kit's barcode model comes from Google Play services, which
     * this host lacks: the wizard's QR screen gets a camera that never comes up and a detector that
     * finds a QR code of [text] in each frame. Gives the frames' way in, the screen's analyzer.
     */
    private fun qrScreenWithoutCamera(wizard: InstallationActivity, text: String): () -> QrCodeAnalyzer? {
        val code = Barcode(proxy<BarcodeSource> { if (it == "getRawValue") text else if (it == "getFormat") Barcode.FORMAT_QR_CODE else null })
        var analyzer: QrCodeAnalyzer? = null
        wizard.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                if (f is ScanQrCodeFragment) ViewModelProvider(f, viewModelFactory { initializer {
                    analyzer = QrCodeAnalyzer(wizard.emersonThermostat.sensiType,
                        qrCodeScanner = proxy<BarcodeScanner> { if (it == "process") Tasks.forResult(listOf(code)) else null })
                    ScanQrCodeViewModel(qrCodeAnalyzer = analyzer!!, listenableFutureWrapper = QrCodeCameraProviderFutureWrapper(ResolvableFuture.create()))
                } })[ScanQrCodeViewModel::class.java]
            }
        }, false)
        return { analyzer }
    }

    /** Camera frames, as CameraX hands them to the QR screen's analyzer, until the wizard goes on. */
    private fun cameraSeesQrCode(wizard: InstallationActivity, analyzer: QrCodeAnalyzer) {
        val info = proxy<ImageInfo> { if (it == "getRotationDegrees") 0 else null }
        waitFor {
            analyzer.analyze(proxy<ImageProxy> { if (it == "getImage") Frame() else if (it == "getImageInfo") info else null })
            wizard.screen() as? SelectWifiNetworkFragment
        }
    }

    private fun tapDialogButton(which: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()

    /** Picks the home network on the networks screen and types [password] for it; gives the screen that sends them. */
    private fun sendHomeNetwork(wizard: InstallationActivity, networks: SelectWifiNetworkFragment, password: String, wait: (() -> Any?) -> Any?) {
        wait { networks.wifiNetworks.firstOrNull { it.ssid == "HomeNetwork" } }!!
        (networks.selectionMapping.entries.single { it.value.ssid == "HomeNetwork" }.key).performClick()
        val passwordScreen = wizard.next() as NetworkPasswordFragment
        passwordScreen.passwordField1.setText(password)
        passwordScreen.passwordField2.setText(password)
        assertTrue(wizard.next() is SendingConfigurationFragment)
    }

    @Test
    fun touchTwoJoinsHomeNetworkOverBluetooth() {
        logInNext()
        val wizard = Robolectric.buildActivity(InstallationActivity::class.java).setup().get()
        // The first product is the TOUCH_TWO model, connected to Wi-Fi only.
        wizard.pickProductOnWifi(0)

        // The QR code on the thermostat tells its Bluetooth address.
        val analyzer = qrScreenWithoutCamera(wizard, pairing.getString("qr"))
        assertTrue(wizard.next() is ScanQrCodeFragment)
        cameraSeesQrCode(wizard, analyzer()!!)
        // The networks are the ones the thermostat lists over Bluetooth.
        sendHomeNetwork(wizard, wizard.screen() as SelectWifiNetworkFragment, "Password123") { waitFor(it) }

        // The home network and its password reach the thermostat sealed, and it joins.
        val joined = waitFor { JSONObject(standIn("GET", "seed/device")).takeIf { !it.isNull("network") } }!!
        assertEquals("HomeNetwork", joined.getJSONObject("network").getString("ssid"))
        assertTrue(joined.toString(), joined.getBoolean("online"))
        // Once the cloud sees it online, the wizard goes on to register it under its own id.
        assertTrue(waitFor { wizard.screen() as? NameThermostatFragment } != null)
        assertEquals(joined.getString("icd"), wizard.emersonThermostat.icdIdentifierString)
    }

    /** Logs in, picks the Touch 2 on Wi-Fi and lets the camera read [qr]; the wizard then lists the thermostat's networks. */
    private fun networksOverBluetooth(qr: String): Pair<InstallationActivity, SelectWifiNetworkFragment> {
        logInNext()
        val wizard = Robolectric.buildActivity(InstallationActivity::class.java).setup().get()
        wizard.pickProductOnWifi(0)
        val analyzer = qrScreenWithoutCamera(wizard, qr)
        assertTrue(wizard.next() is ScanQrCodeFragment)
        cameraSeesQrCode(wizard, analyzer()!!)
        return wizard to wizard.screen() as SelectWifiNetworkFragment
    }

    @Test
    fun touchTwoJoinsAnOpenNetworkOverBluetooth() {
        val (wizard, networks) = networksOverBluetooth(pairing.getString("qr"))
        waitFor { networks.wifiNetworks.firstOrNull { it.ssid == "CoffeeShop" } }!!
        (networks.selectionMapping.entries.single { it.value.ssid == "CoffeeShop" }.key).performClick()
        // An open network asks for no password; its name still reaches the thermostat sealed, and it joins.
        assertTrue(wizard.next() is SendingConfigurationFragment)
        val joined = waitFor { JSONObject(standIn("GET", "seed/device")).takeIf { !it.isNull("network") } }
        assertEquals("CoffeeShop", joined?.getJSONObject("network")?.getString("ssid"))
        assertTrue(waitFor { wizard.screen() as? NameThermostatFragment } != null)
    }

    @Test
    fun touchTwoThatSeesNoNetworkOffersToTypeOne() {
        standIn("PUT", "seed/device", """{"mac":"02AABBCCDDEE","ble":{"name":"Sensi Touch 2","address":"02:AA:BB:CC:DD:A7"},"networks":[]}""")
        val (wizard, networks) = networksOverBluetooth(JSONObject(standIn("GET", "ble/pairing")).getString("qr"))
        // The scan ends with no network listed, only the row to type one in.
        assertNotNull(waitFor { networks.requireView().findViewById<View>(R.id.pulse_animation_progress_bar).takeIf { it.visibility == View.GONE } })
        val typeOne = ArrayList<View>().also { networks.requireView().findViewsWithText(it, wizard.getString(R.string.other_network_option), View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(1, typeOne.size)
    }

    @Test
    fun mountedTouchTwoWithAWrongHomePasswordShowsTheError() {
        logInNext()
        // The thermostat's minute of waiting to come online runs on a clock of the test's own.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val ticking = { what: () -> Any? -> waitFor { clock.advanceTimeBy(100, TimeUnit.MILLISECONDS); what() } }
        val wizard = Robolectric.buildActivity(InstallationActivity::class.java).setup().get()
        qrScreenWithoutCamera(wizard, "")
        wizard.pickProduct(0).requireView().findViewById<View>(R.id.install_option).performClick()
        tapDialogButton(DialogInterface.BUTTON_NEGATIVE) // it is mounted on the wall
        var screen = wizard.screen()
        while (screen !is WirePickerFragment) screen = wizard.next()!!
        listOf(Wire.R, Wire.C, Wire.W, Wire.Y, Wire.G).forEach { screen.findWireToggle(it)!!.performClick() }

        // A heat wire asks for the furnace type, and a gas furnace is one.
        val furnace = wizard.next() as FurnaceTypeFragment
        furnace.requireView().findViewById<View>(R.id.gas_radio_button).performClick()
        screen = wizard.next()
        assertNotNull(screen)
        while (screen !is ConnectToWifiFragment) screen = wizard.next()!!

        // The installer types the code the thermostat shows instead of scanning it, after a scan of another one in this run.
        SensiApplication.instance<QrCodeScanResult>().update(QrCodeScanResult(20202021, "020000000001"))
        val scan = wizard.next() as ScanQrCodeFragment
        scan.requireView().findViewById<View>(R.id.security_pin_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(R.id.security_pin_edit_text)!!.text = pairing.getString("manual")
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        waitFor { (ShadowDialog.getLatestDialog() as AlertDialog).takeIf { it.isShowing } }
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        val networks = waitFor { wizard.screen() as? SelectWifiNetworkFragment }!!
        sendHomeNetwork(wizard, networks, "NotThePassword", ticking)

        // The thermostat gets the gas furnace's configuration (bits 0-3) with air conditioning
        // (bits 4-7), and the home network, which it cannot join.
        assertEquals(0x55, ticking { JSONObject(standIn("GET", "seed/device")).optJSONObject("hvac") }.let { (it as JSONObject).getInt("ble") })
        val icd = (ticking { JSONObject(standIn("GET", "seed/device")).takeIf { !it.isNull("network") } } as JSONObject).getString("icd")
        // The wizard keeps asking the cloud whether it is online, then gives up after a minute.
        val asked = { requestLog().let { log -> (0 until log.length()).count { log.getJSONObject(it).getString("url").endsWith("/thermostat/$icd/status") } } }
        assertNotNull(ticking { asked().takeIf { it >= 2 } })
        clock.advanceTimeBy(60, TimeUnit.SECONDS)
        val error = waitFor { (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)?.text?.toString()?.takeIf { it.startsWith("Unable") } }
        assertEquals("Unable to successfully configure your Sensi Thermostat. Contact support or go back and try again.", error)
        assertTrue(wizard.screen() is SendingConfigurationFragment)
    }
}
