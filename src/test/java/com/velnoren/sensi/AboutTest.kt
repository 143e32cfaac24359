/*
 * Robolectric tests of the About thermostat screen reached from the settings list of the
 * thermostat named Living Room. They check the details it shows against the server's data, and the
 * error text it shows when the info request fails. Both tests wait for the about row to become
 * enabled before clicking it.
 */
package com.velnoren.sensi

import android.widget.TextView
import androidx.preference.Preference
import com.common.Storage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** About thermostat against the cloud stand-in (stubs/cloud; CI starts it on 127.0.0.1:8480). */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    @get:Rule val seed = StandInSeed()

    @Test
    fun aboutRowInTheSettingsListShowsTheThermostatsInfoAndState() {
        val (activity, settings) = openSettings("Living Room")
        // The takeIf keeps waitFor polling until the row is enabled.
        waitFor { settings.findPreference<Preference>("about_thermostat")!!.takeIf { it.isEnabled } }!!.performClick()
        fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString()
        // Only the model text is polled, because it fills in after the info request, and the
        // remaining fields are then read once.
        assertNotNull(waitFor { text(R.id.model)?.takeIf { it == "ST-1000" } })
        assertEquals("6003971001", text(R.id.version))
        assertEquals("36:6f:92:0a:1b:01", text(R.id.mac_address))
        assertEquals("3.1 V (Good)", text(R.id.battery_level))
        assertEquals("82 (Good)", text(R.id.wifi_strength))
        assertEquals("2", text(R.id.indoor_stages))
    }

    @Test
    fun aboutSaysTheInfoCouldNotBeLoadedWhenTheInfoRequestFails() {
        val (activity, settings) = openSettings("Living Room")
        // The cloud no longer holds the thermostat, so it answers the info request with an error.
        standIn("PUT", "thermostats/${SensiApplication.instance<Storage>().getStringValue("device_id")}", "[]")
        waitFor { settings.findPreference<Preference>("about_thermostat")!!.takeIf { it.isEnabled } }!!.performClick()
        val error = activity.getString(R.string.errorRetrievingDataMessage)
        // On failure the model field carries the error message, so that field is polled for it.
        assertNotNull(waitFor { activity.findViewById<TextView>(R.id.model)?.text?.toString()?.takeIf { it == error } })
    }
}
