/*
 * Holds process-wide settings for the thermostat's provisioning API. These are the default base
 * address, the relative endpoint paths with a {0} slot for the session id, header names and
 * values, a replaceable base address and a demo-mode switch. All of this state is static, so a
 * setter call is seen by every request prepared afterwards. The base request reads both the
 * address and the demo flag when it builds its fetcher.
 */
package com.velnoren.emersonthermostat.api;

import android.content.Context;

import com.velnoren.emersonthermostat.api.mock.MockStorage;
import com.velnoren.restfetcher.BaseNetworkConfiguration;

public class NetworkConfiguration extends BaseNetworkConfiguration {

    public static final String SENSI_ENDPOINT = "http://192.168.47.1";
    public static final String SENSI_PROV_SECURE_SESSION_ENDPOINT = "/prov/secure-session";
    public static final String MAC_ADDRESS_ENDPOINT = "/prov/mac?session_id={0}";
    public static final String NETWORK_SCAN_ENDPOINT = "/prov/scan?session_id={0}";
    public static final String NETWORK_STATUS_ENDPOINT = "/prov/net-info?session_id={0}";
    public static final String CONFIGURE_HVAC_ENDPOINT = "/prov/hvac-config?session_id={0}";
    public static final String CONFIGURE_NETWORK_ENDPOINT = "/prov/network?session_id={0}";

    public static final String CONTENT_TYPE_KEY = "Content-Type";
    public static final String DEFAULT_CONTENT_TYPE = "application/json";
    public static final String ACCEPT_KEY = "Accept";
    public static final String DEFAULT_ACCEPT = "application/json; version=1";

    /**
     * Starts as SENSI_ENDPOINT; requests read it while building their URL, so a change affects
     * only requests built after it.
     */
    private static String sensiBaseAddress = SENSI_ENDPOINT;
    public static String getSensiBaseAdddress() {
        return sensiBaseAddress;
    }
    public static void setSensiBaseAdddress(String baseAddress) {
        sensiBaseAddress = baseAddress;
    }

    private static boolean demoMode = false;

    public static boolean isDemoMode() {
        return demoMode;
    }

    public static void setDemoMode(Context context, boolean demoMode) {
        NetworkConfiguration.demoMode = demoMode;

        // Switching demo mode on also constructs a MockStorage from the context; the object is not
        // kept here.
        if (demoMode) {
            new MockStorage(context);
        }
    }

    private static NetworkConfiguration instance;
    /**
     * Creates the shared instance lazily on the first call and returns that same object on later
     * calls.
     */
    public static NetworkConfiguration getInstance() {
        if (instance == null) instance = new NetworkConfiguration();
        return instance;
    }
}
