// STAND-IN, not product code: the phone's Bluetooth radio, which this host lacks, for the BLE
// thermostats (types TOUCH_TWO, LITE, EVO). An RxBleClient that hears the thermostat the device
// stand-in advertises (stubs/cloud/ble.js at the thermostat's address, ThermostatAddress) and
// carries GATT service discovery, reads, writes and notifications to it over HTTP. The app binds
// it instead of RxBleClient.create when the system property [RxBleClientStandIn.PROPERTY] is set.
// Only the members the app calls work; the others throw UnsupportedOperationException.
package com.velnoren.sensi.install.fragments.connection.bluetooth

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.os.ParcelUuid
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.RxBleDeviceServices
import com.polidea.rxandroidble2.scan.IsConnectable
import com.polidea.rxandroidble2.scan.ScanCallbackType
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanRecord
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject

/**
 * Relays each GATT step as a blocking HTTP call on the io scheduler, and a reply status of 300 or
 * above throws an IOException into the stream. Unlike RxAndroidBle, which reports the adapter's
 * real state and checks runtime permissions, it always reports READY, never emits a state change,
 * and treats every permission as granted with none recommended.
 */
class RxBleClientStandIn(private val baseUrl: String) : RxBleClient() {
    companion object {
        const val PROPERTY = "sensi.thermostat.ble"
    }

    private val devices = mutableMapOf<String, Device>()

    private fun call(method: String, path: String, body: JSONObject? = null): JSONObject {
        val c = URL(baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        if (c.responseCode >= 300) throw IOException("thermostat $method $path: ${c.responseCode}")
        return JSONObject(c.inputStream.bufferedReader().readText())
    }

    private fun uuid(short: String) = UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb")

    /** The 16-bit service UUIDs that an advertisement names. */
    private fun services(ad: JSONObject) = ad.getJSONArray("services").let { a -> (0 until a.length()).map { uuid(a.getString(it)) } }
    private fun ByteArray.hex() = joinToString("") { "%02x".format(it) }
    private fun String.bytes() = chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    private inline fun <reified T> unsupported(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException("RxBleClientStandIn: ${method.name}")
        } as T

    override fun getBleDevice(macAddress: String): RxBleDevice =
        synchronized(devices) { devices.getOrPut(macAddress.uppercase()) { Device(macAddress.uppercase()) } }

    override fun getState() = State.READY

    override fun observeStateChanges(): Observable<State> = Observable.never()

    /** Listens every half second; each time the thermostat advertises and matches a filter, it is a result. */
    override fun scanBleDevices(scanSettings: ScanSettings, vararg scanFilters: ScanFilter): Observable<ScanResult> =
        Observable.interval(0, 500, TimeUnit.MILLISECONDS, Schedulers.io())
            .map { call("GET", "ble/advertisement") }
            .filter { ad ->
                val services = services(ad)
                scanFilters.isEmpty() || scanFilters.any { f ->
                    (f.deviceName == null || f.deviceName == ad.getString("name")) &&
                        (f.deviceAddress == null || f.deviceAddress.equals(ad.getString("address"), true)) &&
                        (f.serviceUuid == null || f.serviceUuid!!.uuid in services)
                }
            }
            .map { ad ->
                ScanResult(getBleDevice(ad.getString("address")), -50, System.nanoTime(), ScanCallbackType.CALLBACK_TYPE_ALL_MATCHES,
                    Record(ad), IsConnectable.CONNECTABLE)
            }

    private inner class Record(private val ad: JSONObject) : ScanRecord by unsupported() {
        override fun getDeviceName(): String = ad.getString("name")
        override fun getServiceUuids(): List<ParcelUuid> =
            services(ad).map { ParcelUuid(it) }

        /** The advertisement as sent: the complete local name, then the 16-bit service UUIDs. */
        override fun getBytes(): ByteArray {
            val name = deviceName.toByteArray()
            val services = serviceUuids.flatMap { val v = it.uuid.mostSignificantBits.shr(32).toInt(); listOf(v.toByte(), v.shr(8).toByte()) }
            return byteArrayOf((name.size + 1).toByte(), 0x09) + name + byteArrayOf((services.size + 1).toByte(), 0x03) + services
        }
    }

    private inner class Device(private val address: String) : RxBleDevice by unsupported() {
        private val connections = AtomicInteger()

        override fun getMacAddress() = address
        override fun getConnectionState() =
            if (connections.get() > 0) RxBleConnection.RxBleConnectionState.CONNECTED else RxBleConnection.RxBleConnectionState.DISCONNECTED

        /** Connected while subscribed, as with the real radio. */
        override fun establishConnection(autoConnect: Boolean): Observable<RxBleConnection> =
            Observable.create<RxBleConnection> { emitter ->
                connections.incrementAndGet()
                // Unlike RxAndroidBle, which fails a second establishConnection on a device that
                // is already connected, this lets any number of subscribers connect at once.
                // Disposing each one lowers the count, and the state reads DISCONNECTED only when
                // none remain.
                emitter.setCancellable { connections.decrementAndGet() }
                emitter.onNext(Connection())
            }.subscribeOn(Schedulers.io())
    }

    private inner class Connection : RxBleConnection by unsupported() {
        private fun BluetoothGattCharacteristic.body() =
            JSONObject().put("service", service.uuid.toString()).put("characteristic", uuid.toString())

        override fun discoverServices(): Single<RxBleDeviceServices> = Single.fromCallable {
            val gatt = call("GET", "ble/gatt")
            RxBleDeviceServices(gatt.keys().asSequence().map { s ->
                BluetoothGattService(uuid(s), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
                    val characteristics = gatt.getJSONArray(s)
                    for (i in 0 until characteristics.length()) {
                        addCharacteristic(BluetoothGattCharacteristic(uuid(characteristics.getString(i)),
                            BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_WRITE or
                                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0))
                    }
                }
            }.toList())
        }.subscribeOn(Schedulers.io())

        override fun readCharacteristic(characteristic: BluetoothGattCharacteristic): Single<ByteArray> =
            Single.fromCallable { call("POST", "ble/read", characteristic.body()).getString("value").bytes() }
                .subscribeOn(Schedulers.io())

        override fun writeCharacteristic(characteristic: BluetoothGattCharacteristic, data: ByteArray): Single<ByteArray> =
            Single.fromCallable { call("POST", "ble/write", characteristic.body().put("value", data.hex())); data }
                .subscribeOn(Schedulers.io())

        /** Enables the notifications, then hands on each one the thermostat sends (looked for every 200 ms). */
        override fun setupNotification(characteristic: BluetoothGattCharacteristic): Observable<Observable<ByteArray>> =
            Observable.fromCallable {
                val body = characteristic.body()
                call("POST", "ble/notify", body)
                val query = "service=${URLEncoder.encode(body.getString("service"), "UTF-8")}" +
                    "&characteristic=${URLEncoder.encode(body.getString("characteristic"), "UTF-8")}"
                Observable.interval(200, TimeUnit.MILLISECONDS, Schedulers.io())
                    .concatMapIterable { call("GET", "ble/notifications?$query").getJSONArray("values").let { a -> (0 until a.length()).map { a.getString(it).bytes() } } }
            }.subscribeOn(Schedulers.io())
    }

    override fun getBondedDevices(): Set<RxBleDevice> = throw UnsupportedOperationException("RxBleClientStandIn: getBondedDevices")
    override fun getConnectedPeripherals(): Set<RxBleDevice> = throw UnsupportedOperationException("RxBleClientStandIn: getConnectedPeripherals")
    @Deprecated("Deprecated in RxAndroidBle")
    override fun scanBleDevices(vararg filterServiceUUIDs: UUID?) = throw UnsupportedOperationException("RxBleClientStandIn: scanBleDevices(UUID...)")
    override fun getBackgroundScanner() = throw UnsupportedOperationException("RxBleClientStandIn: getBackgroundScanner")
    override fun isScanRuntimePermissionGranted() = true
    override fun isConnectRuntimePermissionGranted() = true
    override fun getRecommendedScanRuntimePermissions() = emptyArray<String>()
    override fun getRecommendedConnectRuntimePermissions() = emptyArray<String>()
}
