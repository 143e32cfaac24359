package com.velnoren.sensi

import android.content.Context

import com.common.Storage
import com.velnoren.emersonthermostat.api.NetworkConfiguration
import com.velnoren.sensi.api.LOCATION_URL
import com.velnoren.sensi.api.LOGIN_URL
import com.velnoren.sensi.api.REST_URL
import com.velnoren.sensi.api.SOCKET_THERMOSTAT_PATH
import com.velnoren.sensi.api.SOCKET_URL

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

/*
 * Store the production endpoints and turn demo mode off.
 *
 * @param   kodien  Kodein object that must have Storage set up. Caller responsible for setting
 *                  this up ahead of this function.
 * @param   context Application context used to access string resources.
 */
fun setupProductionEndpoints(kodien: Kodein, context: Context) {
    // Resolved lazily, so a missing Storage binding fails at the first store call, not here.
    val storage: Storage by kodien.instance()
    storage.storeStringValue(LOCATION_URL, context.getString(R.string.prod_location_url))
    storage.storeStringValue(LOGIN_URL, context.getString(R.string.prod_socket_login_url))
    storage.storeStringValue(REST_URL, context.getString(R.string.prod_rest_url))
    storage.storeStringValue(SOCKET_URL, context.getString(R.string.prod_socket_url))
    // The thermostat socket path is fixed rather than read from resources.
    storage.storeStringValue(SOCKET_THERMOSTAT_PATH, "/thermostat")
    configureDemoMode(storage, context, false)
}

/*
 * Set up the app for Demo or Live mode network communications as requested.
 *
 * @param   storage     Storage the demo mode flag is written to.
 * @param   context     Application context.
 * @param   demoMode    True if demo mode should be enabled; false otherwise.
 */
private fun configureDemoMode(storage: Storage, context: Context, demoMode: Boolean) {
    // The flag is both persisted and applied to NetworkConfiguration. Changing only one would
    // leave the stored value and the live configuration out of step.
    storage.storeBooleanValue(DEMO_MODE, demoMode)
    NetworkConfiguration.setDemoMode(context, demoMode)
}
