/*
 * Opens a socket over a Wi-Fi network on API 23 and later. It scans the networks that
 * ConnectivityManager reports and takes the first one whose type is Wi-Fi. It binds the whole
 * process to that network while the socket opens, then clears the binding. If no Wi-Fi network is
 * found it throws IOException.
 */
package com.velnoren.emersonthermostat.connection;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import java.io.IOException;

@TargetApi(23)
public class NetworkSpecificSocketManager {

    private final Context context;
    private ConnectivityManager connectivityManager;

    public NetworkSpecificSocketManager(Context context) {
        this.context = context;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void openSocketOnWifi(SocketWrapper socket, String host, int port) throws IOException {
        // The first Wi-Fi network in getAllNetworks order is used; if opening on it fails, no
        // other network is tried.
        for (Network network : getNetworks()) {
            if (isWifiNetwork(network)) {
                openWrapperOnNetwork(socket, host, port, network);
                return;
            }
        }

        throw new IOException();
    }

    @SuppressLint("MissingPermission")
    private Network[] getNetworks() {
        return connectivityManager.getAllNetworks();
    }

    private void openWrapperOnNetwork(SocketWrapper wrapper, String host, int port, Network network) throws IOException {
        connectivityManager.getActiveNetwork();

        // The binding is process-wide, so other connections opened in this window also use this
        // network; the finally block clears it even when open throws.
        connectivityManager.bindProcessToNetwork(network);
        try {
            wrapper.open(host, port);
        } finally {
            connectivityManager.bindProcessToNetwork(null);
        }
    }

    private boolean isWifiNetwork(Network network) {
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
        // getNetworkInfo can return null for a network that has disappeared, and that case counts
        // as not Wi-Fi.
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
