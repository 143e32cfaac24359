/*
 * Builds BLE scan filters from a device name and an optional MAC address, then starts an
 * RxAndroidBle scan with them. beginBluetoothScan first expands a rounded address with a generated
 * non-rounded variant. It then formats and validates each address and asks buildScanFilters for a
 * filter pair per address. The scan runs only once the returned Observable is subscribed, and
 * doOnSubscribe stores that subscription for stopBluetoothDeviceScan to dispose.
 */
package com.velnoren.sensi.install.fragments.connection.bluetooth

import com.common.IAnalyticsWrapper
import com.velnoren.sensi.install.fragments.connection.bluetooth.services.DeviceInfoService
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Locale
import timber.log.Timber

/**
 * Model class to use bluetooth API calls with a scanner
 */
class BluetoothDeviceScanModel(private val bleClient: RxBleClient,
                               private val analyticsWrapper: IAnalyticsWrapper,
                               private val deviceInfoService: DeviceInfoService = DeviceInfoService(),
                               private val scanFilterBuilderWrapper: ScanFilterBuilderWrapper = ScanFilterBuilderWrapper(),
                               private val nonRoundedMacGenerator: NonRoundedMacAddressGenerator = NonRoundedMacAddressGenerator()
) {

    // the running device scan, if any
    private var scanDisposable: Disposable? = null

    /**
     * Does nothing until the scan Observable has been subscribed, and it reaches only the most
     * recent subscription, because each subscribe overwrites scanDisposable.
     */
    fun stopBluetoothDeviceScan() {
        scanDisposable?.dispose()
    }

    /**
     * Returns exactly two filters, and both require the deviceInfoService UUID. One uses
     * deviceName as given and the other removes every space, so "My Device" also matches
     * "MyDevice"; a name without spaces gives two identical filters.
     */
    fun buildScanFilters(deviceName: String, macAddress: String?): List<ScanFilter> {
        val normalScanFilter = scanFilterBuilderWrapper.newBuilder()
                .setDeviceName(deviceName)
                .setServiceUuid(scanFilterBuilderWrapper
                    .createParcelUuid(deviceInfoService.serviceIdentifier))
        // With a null macAddress no address constraint is set, so any device matching the name and
        // UUID passes.
        macAddress?.let { normalScanFilter.setDeviceAddress(macAddress) }

        val replacedDeviceName = deviceName.replace(" ", "")
        val rebrandScanFilter = scanFilterBuilderWrapper.newBuilder()
                .setDeviceName(replacedDeviceName)
                .setServiceUuid(scanFilterBuilderWrapper
                    .createParcelUuid(deviceInfoService.serviceIdentifier))
        macAddress?.let { rebrandScanFilter.setDeviceAddress(macAddress) }

        return listOf(normalScanFilter.build(), rebrandScanFilter.build())
    }

    /**
     * Returns an error Observable, without scanning, if any formatted address fails validation.
     */
    fun beginBluetoothScan(deviceName: String,
                           macAddress: String?,
                           bluetoothAdapter: BluetoothAdapterWrapper = BluetoothAdapterWrapper()
    ): Observable<ScanResult> {
        Timber.d("Attempting to start bluetooth device scan...")

        // A set, so duplicate formatted addresses add no extra filters.
        val macAddresses = mutableSetOf<String>()

        macAddress?.let {
            Timber.d("BluetoothDeviceScanModel.beginBluetoothScan: Have mac address $it")

            val macAddressesToUse = mutableListOf(it)
            val macAddressInfo = nonRoundedMacGenerator.getMacAddressInfo(it)
            if (nonRoundedMacGenerator.isMacAddressRounded(macAddressInfo.lastOctet)) {
                Timber.d("BluetoothDeviceScanModel.beginBluetoothScan: Last octet is rounded")

                val attributes = mapOf("address" to it)
                // The event carries the address as passed in, before uppercasing or colon
                // insertion.
                analyticsWrapper.addEvent("BLE_PRO_LastOctetRounded", attributes)

                val generatedNonRoundedMacAddress = nonRoundedMacGenerator.generateNonRoundedMacAddress(macAddressInfo)
                Timber.d("BluetoothDeviceScanModel.beginBluetoothScan: Generated non rounded mac address $generatedNonRoundedMacAddress")
                macAddressesToUse.add(generatedNonRoundedMacAddress)
            }

            for (mac in macAddressesToUse) {
                var macToUse = mac.uppercase(Locale.ROOT)
                // Inserts a colon after each character pair that has more text after it, so
                // "aabbccddeeff" becomes "AA:BB:CC:DD:EE:FF". Input needs twelve hex characters
                // without separators to pass the check below.
                macToUse = macToUse.replace(".{2}(?=.)".toRegex(), "$0:")
                // Check the formatted address using BluetoothAdapter.checkBluetoothAddress
                if (!bluetoothAdapter.isBluetoothAddressValid(macToUse)) {
                    return Observable.error(Throwable("BluetoothDeviceScanModel.beginBluetoothScan Mac Address is not formatted properly $macToUse"))
                }

                macAddresses.add(macToUse)
            }
        }

        val scanFilters = ArrayList<ScanFilter>()
        // Each address adds two filters, so an original plus a generated address gives four.
        if (macAddresses.isNotEmpty()) {
            Timber.d("BluetoothDeviceScanModel.beginBluetoothScan: Have mac address(es)")
            macAddresses.forEach {
                Timber.d("BluetoothDeviceScanModel.beginBluetoothScan: Creating scan filter for address $it")
                scanFilters.addAll(buildScanFilters(deviceName, it))
            }
        } else {
            Timber.d("BluetoothDeviceScanModel.beginBluetoothScan: No mac address, building scan filter without it")
            scanFilters.addAll(buildScanFilters(deviceName, null))
        }

        val scanSettings = ScanSettings.Builder().build()

        return bleClient.scanBleDevices(scanSettings, *scanFilters.toTypedArray())
            .doOnSubscribe { scanDisposable = it }
    }
}
