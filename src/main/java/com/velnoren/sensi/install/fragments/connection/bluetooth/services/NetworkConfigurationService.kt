package com.velnoren.sensi.install.fragments.connection.bluetooth.services

import com.goterl.lazysodium.utils.Key
import com.velnoren.emersonthermostat.data.NetworkSecurity
import com.velnoren.emersonthermostat.encryption.MessageEncrypter
import com.velnoren.emersonthermostat.encryption.NonceGenerator
import com.velnoren.sensi.api.thermostat.ThermostatOnlineService
import com.velnoren.sensi.install.fragments.connection.bluetooth.RxBleConnectionWrapper
import com.velnoren.sensi.install.fragments.connection.bluetooth.andThenDeferred
import com.velnoren.sensi.util.RetryWithDelayCompletable
import com.velnoren.shared.wirepicker.configuration.SensiType
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Used to send Wi-Fi credentials to the connected Sensi device.
 */
class NetworkConfigurationService(
        private val thermostatOnlineService: ThermostatOnlineService,
        private val scheduler: Scheduler = Schedulers.computation(),
        private val nonceGenerator: NonceGenerator = NonceGenerator(),
        private val messageEncrypter: MessageEncrypter = MessageEncrypter()
) : BluetoothService {

    override val serviceIdentifier: UUID = BluetoothService.createIdentifierUuid("FDD7")

    /**
     * Waits for the thermostat to send a status update indicating that the thermostat is currently
     * online.
     *
     * @param icdId the icd (thermostat ID) to listen for online status
     * @param connection the Bluetooth connection to the thermostat
     */
    fun observeWifiConnectionStatus(icdId: String, connection: RxBleConnectionWrapper): Completable {
        Timber.d("NetworkConfigurationService: Attempting to listen to WiFi connection status...")

        // Wait for the thermostat to be reported online
        return thermostatOnlineService.getThermostatOnlineStatusSingle(icdId)
                .subscribeOn(scheduler)
                .flatMapCompletable {
                    Completable.defer {
                        if (it.online) {
                            Completable.complete()
                        } else {
                            Completable.error(IOException())
                        }
                    }
                }
                .retryWhen(RetryWithDelayCompletable(
                        60L,
                        1000L,
                        scheduler))
                // Fail if the thermostat is not reported online in time
                .timeout(60L, TimeUnit.SECONDS, scheduler)
                .delay(15L, TimeUnit.SECONDS, scheduler)
    }

    /**
     * Sends Wi-Fi credentials to the connected Sensi device.
     *
     * @param connection the Bluetooth connection used to send the Wi-Fi credentials
     * @param wifiCredentials the Wi-Fi network info from the app
     * @param sensiType the type of Sensi being installed
     */
    fun sendWifiCredentials(connection: RxBleConnectionWrapper, wifiCredentials: SensiPlusWifiCredentials, sensiType: SensiType?): Completable {
        Timber.d("NetworkConfigurationService: Attempting to send WiFi credentials to thermostat...")

        // A null password is allowed only on an OPEN network. Otherwise nothing is written and the
        // returned Completable fails.
        if (wifiCredentials.password == null && wifiCredentials.securityMode !== NetworkSecurity.OPEN) {
            Timber.e("NetworkConfigurationService: Received illegal combination of null password and non-open security type: ${wifiCredentials.securityMode}")
            return Completable.error(Throwable("Illegal combination of null password and security type ${wifiCredentials.securityMode}"))
        }

        // One nonce for this configuration, sent in the clear; each message is sealed with it for
        // the thermostat's public key, read from the thermostat.
        val publicNonce = nonceGenerator.generate()
        val encrypt = { message: String ->
            connection.readCharacteristic(serviceIdentifier, ThermostatPublicKeyIdentifier)
                .map { key -> messageEncrypter.encrypt(message, publicNonce, Key.fromBytes(key)).toByteArray() }
        }

        // Notify the thermostat that the client requires a secure connection
        val requiresSecureConnection = BluetoothService.booleanToByteArray(true)

        // Writing true here and false at the end brackets every credential write on this
        // characteristic.
        val enableSecureConnection = connection.writeCharacteristic(serviceIdentifier, configureNetworkIdentifier, requiresSecureConnection)

        // With no password, the password write is skipped and the chain goes from enabling the
        // secure connection to the nonce write and then the SSID.
        val sendPassword = wifiCredentials.password?.let {
            enableSecureConnection.andThenDeferred {
                // The nonce is sent ahead of the encrypted password, on the client public key
                // characteristic; each sealed message carries its client public key.
                connection.writeCharacteristic(serviceIdentifier, ClientPublicKeyIdentifier, publicNonce)
                        .andThen(
                                Completable.defer {
                                    // Encryption runs inside defer, so it happens only after the
                                    // nonce write has completed.
                                    encrypt(it).flatMapCompletable { encryptedBytes ->
                                        connection.writeCharacteristic(serviceIdentifier, NetworkEncryptedPasswordIdentifier, encryptedBytes)
                                    }
                                }
                        )
                        .doOnComplete { Timber.d("NetworkConfigurationService: Sent password") }
            }
        } ?: enableSecureConnection.andThenDeferred {
            connection.writeCharacteristic(serviceIdentifier, ClientPublicKeyIdentifier, publicNonce)
        }

        // Send SSID
        val sendSsid = sendPassword
                .andThenDeferred {
                    // The SSID is encrypted even on open networks.
                    encrypt(wifiCredentials.ssid)
                            .flatMapCompletable { connection.writeCharacteristic(serviceIdentifier, NetworkSsidIdentifier, it) }
                            .doOnComplete { Timber.d("NetworkConfigurationService: Sent SSID") }
                }

        // Send encryption type
        val sendEncryptionType = sendSsid
                .andThenDeferred {
                    // The security mode is sent as a single byte.
                    val securityType = wifiCredentials.securityMode.value.toByte()
                    val securityTypeBytes = byteArrayOf(securityType)
                    connection.writeCharacteristic(serviceIdentifier, NetworkSecurityTypeIdentifier, securityTypeBytes)
                            .doOnComplete { Timber.d("NetworkConfigurationService: Sent secure type for $sensiType") }
                }

        // Notify the thermostat that the client has sent the network configuration
        val disableSecureConnection = sendEncryptionType
                .andThenDeferred {
                    // Any earlier failure skips this write, so false is sent only after every
                    // credential write succeeded.
                    connection.writeCharacteristic(
                            serviceIdentifier, configureNetworkIdentifier, BluetoothService.booleanToByteArray(false))
                            .doOnComplete { Timber.i("NetworkConfigurationService: Finished sending WiFi credentials to thermostat") }
                }

        return disableSecureConnection
                .doOnError { Timber.e(it, "Failed to write WiFi credentials.") }
    }

    /**
     * A null password is accepted only with NetworkSecurity.OPEN; sendWifiCredentials rejects any
     * other pairing.
     */
    data class SensiPlusWifiCredentials(
            val ssid: String,
            val password: String?,
            val securityMode: NetworkSecurity
    )

    /**
     * Possible Wi-Fi connection statuses sent by the thermostat during the writing of Wi-Fi credentials
     * over Bluetooth.
     */
    enum class WifiNetworkConnectionStatus(val intValue: Int) {
        NotConnected(0),
        Configuring(1),
        ConnectedToWifi(2),
        Registering(3),
        ConnectedToMqtt(4);

        /**
         * fromInt returns null for a value no status uses, such as 5.
         */
        companion object {
            /**
             * Converts an integer into a [WifiNetworkConnectionStatus]
             *
             * @return null if the [value] does not match any [WifiNetworkConnectionStatus]
             */
            fun fromInt(value: Int): WifiNetworkConnectionStatus? =
                    WifiNetworkConnectionStatus.values().find { it.intValue == value }
        }
    }

    /**
     * The short values 0001 and 0002 also occur in HvacConfigService. They stay distinct because
     * every write pairs them with this service's serviceIdentifier.
     */
    companion object {
        // Characteristics
        private val configureNetworkUuid: UUID =
            BluetoothService.createIdentifierUuid("0001")
        private val thermostatPublicKeyUuid: UUID =
            BluetoothService.createIdentifierUuid("0002")
        private val clientPublicKeyUuid: UUID =
            BluetoothService.createIdentifierUuid("0004")
        private val networkEncryptedPasswordUuid: UUID =
            BluetoothService.createIdentifierUuid("0005")
        private val networkSsidUuid: UUID =
            BluetoothService.createIdentifierUuid("0006")
        private val networkSecurityTypeUuid: UUID =
            BluetoothService.createIdentifierUuid("0007")
        private val connectionStatusUuid: UUID =
            BluetoothService.createIdentifierUuid("0010")

        val configureNetworkIdentifier
            get() = configureNetworkUuid

        val ClientPublicKeyIdentifier
            get() = clientPublicKeyUuid

        val ThermostatPublicKeyIdentifier
            get() = thermostatPublicKeyUuid

        val NetworkEncryptedPasswordIdentifier
            get() = networkEncryptedPasswordUuid

        val NetworkSsidIdentifier
            get() = networkSsidUuid

        val NetworkSecurityTypeIdentifier
            get() = networkSecurityTypeUuid

        val connectionStatusIdentifier
            get() = connectionStatusUuid
    }
}
