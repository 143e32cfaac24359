/*
 * Drives the smart-integrations screens of the home activity under Robolectric. openDetails logs
 * in and can first link Alexa by posting an authorization code straight to the cloud with the
 * stored access token. It then hands the smart_integrations menu item to the dashboard fragment,
 * waits for the list to fill and taps one row. Each test inspects the details fragment that
 * becomes the primary navigation fragment, checking its views, its confirmation dialog, the socket
 * events the server recorded and the intents the home activity starts.
 */
package com.velnoren.sensi

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.velnoren.sensi.kodein.modules.CloudUrls
import com.velnoren.sensi.settings.NavPulseActivity
import com.velnoren.sensi.smartintegrations.SmartIntegrationsDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/**
 * The smart-integration details screen against the cloud stand-in (stubs/cloud; CI starts it on 127.0.0.1:8480).
 */
@RunWith(RobolectricTestRunner::class)
class IntegrationsTest {
    @get:Rule val seed = StandInSeed()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks SensiApplication for the current Storage instead of holding one
     * from when the test object was built.
     */
    private val storage get() = SensiApplication.instance<com.common.Storage>()

    /** Logs in, links Alexa in the cloud when [alexaLinked], and opens the details of the list's [row] (Alexa first) from the dashboard menu. */
    private fun openDetails(alexaLinked: Boolean, row: Int = 0): Pair<NavPulseActivity, View> {
        val home = Robolectric.buildActivity(NavPulseActivity::class.java, logInNext()).setup().get()
        // The link is made on the cloud before the integrations list is opened, so the details
        // screen finds Alexa already linked when it loads. Asserting 204 stops the test here if
        // the link call itself fails.
        if (alexaLinked) (URL("${CloudUrls.base}smarthome/alexa/lwa").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Authorization", "Bearer " + storage.getStringValue("access_token"))
            setRequestProperty("Content-Type", "application/json")
            outputStream.write("""{"code":"test-code"}""".toByteArray())
            assertEquals(204, responseCode)
        }
        // The dashboard is the primary navigation fragment of the host's child manager. The menu
        // item is handed to it directly, and RoboMenuItem carries only the id.
        val host = home.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        (host.childFragmentManager.primaryNavigationFragment as com.velnoren.sensi.dashboard.DashboardFragment)
            .onOptionsItemSelected(RoboMenuItem(R.id.smart_integrations))
        // takeIf on childCount keeps the wait going until rows are bound, not merely until the
        // RecyclerView exists, so getChildAt(row) below finds a row.
        val list = waitFor { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.smart_integrations_recycler_view)?.takeIf { it.childCount > 0 } }!!
        list.getChildAt(row).performClick()
        // The as? cast keeps the wait going while the list is still the primary fragment. The
        // activity is returned as well, for tests that read the intents it starts.
        return home to waitFor { (host.childFragmentManager.primaryNavigationFragment as? SmartIntegrationsDetailsFragment)?.view }!!
    }

    private fun openAlexaDetails(alexaLinked: Boolean) = openDetails(alexaLinked).also { (_, details) ->
        assertEquals(app.getString(R.string.amazon_alexa), details.findViewById<TextView>(R.id.integration_app_name).text.toString())
    }

    @Test
    fun detailsOfAnIntegrationOtherThanAlexaShowNoUnlinkButton() {
        val (_, details) = openDetails(alexaLinked = false, row = 1)
        // The title is checked first, so a reordered list fails on the name instead of passing the
        // button check for some other integration.
        assertEquals(app.getString(R.string.google_assistant), details.findViewById<TextView>(R.id.integration_app_name).text.toString())
        assertFalse(details.findViewById<View>(R.id.unlink_button).isShown)
    }

    @Test
    fun linkedAlexaIsShownLinkedAndUnlinkingTellsTheCloudAndShowsUnlinked() {
        val (_, details) = openAlexaDetails(alexaLinked = true)
        val status = details.findViewById<TextView>(R.id.linked_status_text)
        // The test waits for the exact linked text instead of reading the status once, which gives
        // the screen time to finish loading before the check.
        assertNotNull(waitFor { status.takeIf { it.text.toString() == app.getString(R.string.sensi_smart_integrations_status_linked) } })
        val unlink = details.findViewById<View>(R.id.unlink_button)
        assertTrue(unlink.isShown)
        unlink.performClick()
        (waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }!!).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertNotNull(waitFor { status.takeIf { it.text.toString() == app.getString(R.string.sensi_smart_integrations_status_unlinked) } })
        assertFalse(unlink.isShown)
        // socketRequests yields event-name and payload pairs. The unlink must go out as
        // unlink_integration with alexa quoted in its payload.
        assertTrue(socketRequests().any { (event, payload) -> event == "unlink_integration" && "\"alexa\"" in payload })
        // This is checked after the unlinked text shows, so the blocking progress must already be
        // hidden once the unlink has finished.
        assertFalse(details.findViewById<View>(R.id.blocking_progress).isShown)
    }

    @Test
    fun loginWithAlexaOpensTheCloudsWebLinkingPageAndLearnMoreItsUrl() {
        val (home, details) = openAlexaDetails(alexaLinked = false)
        details.findViewById<View>(R.id.get_started_button).performClick()
        val link = waitFor { shadowOf(home).nextStartedActivity }!!.data!!
        // The Alexa app is not installed, so the web fallback opens, carrying the state kept for the return check.
        assertEquals("web.voice-assistant.example", link.host)
        assertEquals(storage.getStringValue("alexa_generated_state"), link.getQueryParameter("state"))
        // There is no wait here, so the help page must be started synchronously by the click.
        // nextStartedActivity returns it because the linking intent was already taken above.
        details.findViewById<View>(R.id.sub_lower_button).performClick()
        assertEquals("https://support.example/en-us/support/what-commands-can-i-give-my-thermostat-using-amazon-alexa",
            shadowOf(home).nextStartedActivity.dataString)
    }
}
