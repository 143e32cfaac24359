package com.velnoren.sensi

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.velnoren.sensi.contractor.CameraStateModel
import com.velnoren.sensi.contractor.CameraViewModel
import com.velnoren.sensi.contractor.ContractorModeBarcodeFragment
import com.velnoren.sensi.contractor.ContractorSettingsFragmentViewModel
import com.velnoren.sensi.contractor.Found
import com.velnoren.sensi.contractor.MacAddressBarcodeAnalyser
import com.velnoren.sensi.settings.NavPulseActivity
import com.velnoren.sensi.util.ThermostatStateCacheAdapterInterface
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Kept for the whole run, so the camera future stays pending and never fails in a later test. */
private val heldCompleters = mutableListOf<Any>()

/**
 * Contractor mode against the cloud stand-in (stubs/cloud; CI starts it on 127.0.0.1:8480).
 */
@RunWith(RobolectricTestRunner::class)
class ContractorModeTest {
    @get:Rule val seed = StandInSeed()

    /** The bodies of this device's calls to [path] recorded by the stand-in. */
    private fun sent(path: String) = requestLog().let { a -> (0 until a.length()).map { a.getJSONObject(it) }.filter { java.net.URI(it.getString("url")).path == path }.map { it.opt("body").toString() } }

    /**
     * Home in contractor mode, at contractor settings (no contractor is registered for the user yet).
     * This host has no camera, so the scanner's camera never comes up; the rest is the app's own set-up.
     */
    private fun contractorSettings(): NavPulseActivity {
        val app = SensiApplication.applicationInstance
        app.di.clear()
        app.di.addConfig(getConfig(app, DI.Module("no camera", allowSilentOverride = true) {
            bind<ListenableFuture<ProcessCameraProvider>>() with singleton { CallbackToFutureAdapter.getFuture<ProcessCameraProvider> { heldCompleters += it; "no camera" } }
        }))
        SensiApplication.instance<ThermostatStateCacheAdapterInterface>().start()
        // What ML Kit's start-up provider in the manifest does when a device starts the app.
        MlKitContext.initializeIfNeeded(app)
        val home = Robolectric.buildActivity(NavPulseActivity::class.java, logInNext()).setup().get()
        // A long press on the toolbar logo opens the developer menu; its switch turns contractor mode on.
        home.findViewById<View>(R.id.action_bar_logo).performLongClick()
        waitFor { home.findViewById<View>(R.id.contractor_mode_switch) }!!.performClick()
        home.onBackPressedDispatcher.onBackPressed()
        openContractorCard(home)
        return home
    }

    /** The card sits above the thermostats once contractor mode is on: scroll up to it and tap it. */
    private fun openContractorCard(home: NavPulseActivity) {
        val list = waitFor { home.findViewById<RecyclerView>(R.id.recycler_view) }!!
        waitFor { list.scrollToPosition(0); list.findViewById<View>(R.id.contractor_card) }!!.performClick()
    }

    private fun shown(home: NavPulseActivity): Fragment? =
        home.supportFragmentManager.findFragmentById(R.id.fragment_container)?.childFragmentManager?.primaryNavigationFragment

    /** Where ML Kit's detector hands on what it decodes: the screen's barcode analyser. */
    @Suppress("UNCHECKED_CAST")
    private fun decodedBarcodes(scanner: ContractorModeBarcodeFragment): BehaviorSubject<String> {
        val model = ViewModelProvider(scanner)[CameraViewModel::class.java]
        val state = CameraViewModel::class.java.getDeclaredField("cameraStateModel").apply { isAccessible = true }.get(model) as CameraStateModel
        return MacAddressBarcodeAnalyser::class.java.getDeclaredField("barcodeSubject").apply { isAccessible = true }
            .get(state.rotationForBarcodeAnalyser(0)) as BehaviorSubject<String>
    }

    @Test
    fun contractorFoundByPhoneRegistersTheThermostatWhoseMacIsScanned() {
        val home = contractorSettings()
        waitFor { home.findViewById<TextView>(R.id.phone_number) }!!.text = "5555550100"
        assertNotNull(waitFor { home.findViewById<TextView>(R.id.contractor_company_name).takeIf { it.text == "Comfort Heating & Cooling" } })
        home.findViewById<View>(R.id.save).performClick()
        openContractorCard(home)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        waitFor { home.findViewById<View>(R.id.register_thermostat) }!!.performClick()
        val scanner = waitFor { shown(home) as? ContractorModeBarcodeFragment }!!
        // ML Kit's barcode model comes from Google Play services, which this host lacks, so the
        // decoded value of the thermostat's barcode is handed on where the detector delivers it.
        decodedBarcodes(scanner).onNext("34:6F:92:0A:1B:77")
        val status = scanner.requireView().findViewById<TextView>(R.id.barcode_status)
        assertNotNull(waitFor { status.takeIf { it.text == home.getString(R.string.registered) } })
        assertEquals(listOf("""{"icd_id":"36-6f-92-ff-fe-0a-1b-77","contractor_id":1001}"""), sent("/contractor/preregistrations"))
    }

    @Test
    fun saveAfterAFoundThenAnUnknownNumberRegistersNoContractor() {
        val home = contractorSettings()
        val phone = waitFor { home.findViewById<TextView>(R.id.phone_number) }!!
        phone.text = "5555550100"
        assertNotNull(waitFor { home.findViewById<TextView>(R.id.contractor_company_name).takeIf { it.text == "Comfort Heating & Cooling" } })
        phone.text = "5555550199"
        assertNotNull(waitFor { home.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.takeIf { it.text == "Sorry, we cannot find that phone number" } })
        home.findViewById<View>(R.id.save).performClick()
        assertNotNull(waitFor { home.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.takeIf { it.text == home.getString(R.string.error_contractor_mode_register_failed) } })
    }

    @Test
    fun registeredContractorStaysWhenContractorModeIsTurnedOnAfterARestart() {
        val home = contractorSettings()
        waitFor { home.findViewById<TextView>(R.id.phone_number) }!!.text = "5555550100"
        assertNotNull(waitFor { home.findViewById<TextView>(R.id.contractor_company_name).takeIf { it.text == "Comfort Heating & Cooling" } })
        home.findViewById<View>(R.id.save).performClick()
        openContractorCard(home)
        waitFor { home.findViewById<View>(R.id.register_thermostat) }!!
        // A restart sets the app up again, so contractor mode starts off and is switched on once more.
        val again = contractorSettings()
        assertNotNull(waitFor { again.findViewById<View>(R.id.register_thermostat) })
    }

    @Test
    fun foundContractorStaysTheStateTheScreenGetsBack() {
        val home = contractorSettings()
        waitFor { home.findViewById<TextView>(R.id.phone_number) }!!.text = "5555550100"
        assertNotNull(waitFor { home.findViewById<TextView>(R.id.contractor_company_name).takeIf { it.text == "Comfort Heating & Cooling" } })
        // The state a view of the screen made again (after a rotation, say) is given first.
        val state = ViewModelProvider(shown(home)!!)[ContractorSettingsFragmentViewModel::class.java].viewStateObservable.blockingFirst()
        assertEquals("Comfort Heating & Cooling", (state as? Found)?.contractor?.name)
    }

    @Test
    fun phoneNumberOfNoContractorSaysItIsNotFound() {
        val home = contractorSettings()
        waitFor { home.findViewById<TextView>(R.id.phone_number) }!!.text = "5555550199"
        assertNotNull(waitFor { home.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.takeIf { it.text == "Sorry, we cannot find that phone number" } })
    }
}
