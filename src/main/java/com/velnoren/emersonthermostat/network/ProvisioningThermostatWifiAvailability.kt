/*
 * Watches Wi-Fi networks through a ConnectivityManager callback and reports those on the
 * thermostat subnet. Networks become candidates in onAvailable. They are promoted to thermostat
 * networks in onLinkPropertiesChanged when their first IPv4 address passes the subnet check, and
 * dropped in onLost. Promotions and losses are pushed into a BehaviorSubject. register installs
 * the callback and returns that subject gated by the app's foreground state, and ending that
 * stream unregisters the callback.
 */
package com.velnoren.emersonthermostat.network

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_VPN
import android.net.NetworkCapabilities.NET_CAPABILITY_TRUSTED
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkRequest
import com.velnoren.emersonthermostat.utils.IpAddressUtilities
import com.velnoren.emersonthermostat.utils.IsApplicationForegroundedInterface
import com.velnoren.emersonthermostat.utils.SensiNetworkDetectorIpAddress
import com.velnoren.emersonthermostat.utils.WifiManagerWrapper
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.net.Inet4Address
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class ProvisioningThermostatWifiAvailability(
    private val wifiManagerWrapper: WifiManagerWrapper,
    private val isForegrounded: IsApplicationForegroundedInterface,
    private val ipAddressUtilities: IpAddressUtilities = IpAddressUtilities(),
    private val sensiNetworkBehaviorSubject: BehaviorSubject<SensiNetworkAvailability> = BehaviorSubject.create(),
    private val scheduler: Scheduler = Schedulers.computation()
) {

    private val sensiNetworkPattern = "^sensi[-_].*".toRegex(RegexOption.IGNORE_CASE)
    /**
     * Networks reported available and not yet lost; the collection is synchronized because
     * callback threads and callers may touch it concurrently.
     */
    private val availableNetworks: MutableCollection<Network> =
        Collections.synchronizedCollection(mutableListOf())
    /**
     * The part of availableNetworks that passed the subnet check; only these produce a
     * ThermostatDisconnected when lost.
     */
    private val thermostatNetworks: MutableCollection<Network> =
        Collections.synchronizedCollection(mutableListOf())
    /**
     * Records whether networkCallback is registered, so register and the doFinally cleanup skip a
     * second register or unregister.
     */
    private val registered: AtomicBoolean = AtomicBoolean(false)

    /**
     * Only unrestricted, unmetered, trusted, non-VPN Wi-Fi networks reach the callback.
     */
    private val networkRequest: NetworkRequest =
        NetworkRequest.Builder()
            .addCapability(NET_CAPABILITY_NOT_RESTRICTED)
            .addCapability(NET_CAPABILITY_NOT_METERED)
            .addCapability(NET_CAPABILITY_TRUSTED)
            .addCapability(NET_CAPABILITY_NOT_VPN)
            .addTransportType(TRANSPORT_WIFI)
            .build()

    /**
     * Every override logs, but only onAvailable, onLinkPropertiesChanged and onLost change state
     * or emit.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Timber.d("ThermostatWifiAvailability.onAvailable:$network")
            availableNetworks.add(network)
        }

        override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
            Timber.d("ThermostatWifiAvailability.onBlockedStatusChanged:$network, blocked:$blocked")
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            Timber.d("ThermostatWifiAvailability.onCapabilitiesChanged:$network, networkCapabilities:$networkCapabilities")
        }

        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            Timber.d("ThermostatWifiAvailability.onLinkPropertiesChanged:$network, networkCapabilities:$linkProperties")

            // Link properties for a network not seen in onAvailable are ignored. Only the first
            // IPv4 link address is checked: it is converted to an int, logged, and kept only if
            // isSensiSubNet accepts it.
            network.takeIf { availableNetworks.contains(it) }?.let { thermostatNetwork: Network ->
                linkProperties.linkAddresses
                    .find { it.address is Inet4Address }
                    ?.address
                    ?.let { inetAddress ->
                        ipAddressUtilities.iNetAddressByteArrayToDhcpIpInt(inetAddress.address).let {
                            Timber.d(SensiNetworkDetectorIpAddress(with(ipAddressUtilities) { it.intToIp() }))
                            it.takeIf { subnetAddress: Int ->
                                with(ipAddressUtilities) { subnetAddress.isSensiSubNet() }
                            }
                        }?.let {
                            Timber.d("ThermostatWifiAvailability.isSensiSubNet:$thermostatNetwork true")
                            // A repeated ThermostatConnected for the same network equals the
                            // previous value as a data class, so distinctUntilChanged in register
                            // drops it when the two are consecutive.
                            thermostatNetworks.add(thermostatNetwork)
                            sensiNetworkBehaviorSubject.onNext(ThermostatConnected(thermostatNetwork))
                        }
                    }
            }
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            Timber.d("ThermostatWifiAvailability.onLosing:$network, maxMsToLive:$maxMsToLive")
        }

        override fun onLost(network: Network) {
            Timber.w("ThermostatWifiAvailability.onLost:$network")
            // The disconnect is emitted only for promoted networks and before their removal; plain
            // candidates just leave availableNetworks.
            network.takeIf { thermostatNetworks.contains(it) }?.let { thermostatNetwork: Network ->
                sensiNetworkBehaviorSubject.onNext(ThermostatDisconnected(thermostatNetwork))
                thermostatNetworks.remove(network)
            }
            availableNetworks.remove(network)
        }

        override fun onUnavailable() {
            Timber.d("ThermostatWifiAvailability.onUnavailable")
        }
    }

    /**
     * Registers the callback only when it is not already registered; every call returns a new
     * combined stream over the same subject and callback.
     */
    fun register(connectivityManager: ConnectivityManager): Observable<SensiNetworkAvailability> {

        if (!registered.get()) {
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
            registered.getAndSet(true)
        }

        // Nothing passes until both the subject and the foreground observable have emitted; the
        // BehaviorSubject replays its latest value to each new subscriber.
        val availability: Observable<SensiNetworkAvailability> =
            Observable.combineLatest(
                sensiNetworkBehaviorSubject,
                isForegrounded.foregroundedObservable,
                BiFunction<SensiNetworkAvailability, Boolean, Pair<SensiNetworkAvailability, Boolean>> { sensiNetworkAvailability, foregrounded ->
                    sensiNetworkAvailability to foregrounded
                }
            )
                .doOnNext {
                    Timber.d("%s: %s", "Combined ThermostatsAvailability & Foregrounded", it)
                }
                .filter { it.second }
                .map { it.first }
                .doOnNext {
                    Timber.d("FilteredMapped ThermostatAvailability & Foregrounded")
                }
                .distinctUntilChanged()
                .subscribeOn(scheduler)
                .doFinally {
                    try {
                        if (registered.get()) {
                            connectivityManager.unregisterNetworkCallback(networkCallback)
                            registered.getAndSet(false)
                        }
                    } catch (e: IllegalArgumentException) {
                        Timber.w(
                            "Caught and swallowing exception where Network Callback %s was ALREADY unregistered for: %s",
                            networkCallback,
                            connectivityManager
                        )
                    }
                }

        return availability
    }
}
