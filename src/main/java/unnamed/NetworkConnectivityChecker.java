/*
 * Answers Coil's online check from the active network's capabilities, and reports online only when
 * those include the internet capability.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import coil3.network.ConnectivityChecker;

public final class NetworkConnectivityChecker implements ConnectivityChecker {

    public final ConnectivityManager connectivityManager;

    public NetworkConnectivityChecker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override // coil3.network.ConnectivityChecker
    public final boolean isOnline() {
        ConnectivityManager connectivityManager = this.connectivityManager;
        // Capabilities are looked up for whatever getActiveNetwork returns. A null result, as when
        // no network is active, makes the check report offline instead of throwing.
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // 12 is NET_CAPABILITY_INTERNET
        return networkCapabilities != null && networkCapabilities.hasCapability(12);
    }
}
