/*
 * Reads, writes and subscribes to GATT characteristics on an RxBleConnection, addressed by service
 * and characteristic UUID. Each public extension first calls discoverCharacteristic to locate the
 * characteristic, then runs the read, write or notification call on it. The typed readers decode
 * the raw bytes from readCharacteristicWithService, and each stream logs its result through
 * Timber.
 */
package com.velnoren.sensi.install.fragments.connection.bluetooth

import android.bluetooth.BluetoothGattCharacteristic
import com.velnoren.sensi.util.extensions.toHex
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.exceptions.BleServiceNotFoundException
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID
import timber.log.Timber

fun RxBleConnection.readCharacteristicOfFloat(serviceUuid: UUID, characteristicUuid: UUID, floatType: Int): Single<Float> {
    return readCharacteristicWithService(serviceUuid, characteristicUuid).flatMap { bytes ->
        Single.fromCallable {
            // A detached Android characteristic is used only as a decoder: it holds the bytes, and
            // getFloatValue reads floatType, a BluetoothGattCharacteristic FORMAT_ constant, at
            // offset 0. If there are too few bytes for that format, the result is null, and
            // fromCallable turns that into an error.
            BluetoothGattCharacteristic(characteristicUuid, 0, 0).apply { value = bytes }.getFloatValue(floatType, 0)
        }
    }.doOnSuccess {
        Timber.d("RxBleConnection.readCharacteristicOfFloat Read $it from service $serviceUuid on characteristic $characteristicUuid")
    }
}

fun RxBleConnection.readCharacteristicOfInt(serviceUuid: UUID, characteristicUuid: UUID, intType: Int): Single<Int> {
    return readCharacteristicWithService(serviceUuid, characteristicUuid).flatMap { bytes ->
        Single.fromCallable {
            // Decoding works as in the float reader, and intType sets the width and sign. Values
            // are little-endian, so FORMAT_UINT16 on bytes 0x34 0x12 gives 0x1234, which is 4660.
            BluetoothGattCharacteristic(characteristicUuid, 0, 0).apply { value = bytes }.getIntValue(intType, 0)
        }
    }.doOnSuccess {
        Timber.d("RxBleConnection.readCharacteristicOfInt Read $it from service $serviceUuid on characteristic $characteristicUuid")
    }
}

fun RxBleConnection.readCharacteristicOfString(serviceUuid: UUID, characteristicUuid: UUID): Single<String> {
    return readCharacteristicWithService(serviceUuid, characteristicUuid).flatMap {
        // Kotlin's String(ByteArray) decodes as UTF-8, and any trailing zero bytes stay in the
        // text.
        Single.just(String(it))
    }.doOnSuccess {
        Timber.d("RxBleConnection.readCharacteristicOfString Read $it from service $serviceUuid on characteristic $characteristicUuid")
    }
}

fun RxBleConnection.readCharacteristicWithService(serviceUuid: UUID, characteristicUuid: UUID): Single<ByteArray> {
    Timber.d("RxBleConnection.readCharacteristicWithService Reading service $serviceUuid on characteristic $characteristicUuid")
    // Discovery is subscribed again on every call, before the read starts.
    return discoverCharacteristic(this, serviceUuid, characteristicUuid).flatMap { characteristic ->
        readCharacteristic(characteristic)
    }
}

fun RxBleConnection.setupNotificationWithService(
    serviceUuid: UUID,
    characteristicUuid: UUID
): Observable<ByteArray> {
    Timber.d("RxBleConnection.readCharacteristicWithService Notifications service $serviceUuid on characteristic $characteristicUuid")
    return discoverCharacteristic(this, serviceUuid, characteristicUuid)
        .flatMapObservable { characteristic ->
            setupNotification(characteristic)
        }
        .flatMap { notificationObservable ->
            notificationObservable
        }
        .doOnNext {
            Timber.d("RxBleConnection.setupNotificationWithService Notification ${it.toHex()} from service $serviceUuid on characteristic $characteristicUuid")
        }
}

fun RxBleConnection.writeCharacteristicWithService(serviceUuid: UUID, characteristicUuid: UUID, byteArray: ByteArray): Observable<ByteArray> {
    Timber.d("RxBleConnection.writeCharacteristicWithService Writing to service $serviceUuid on characteristic $characteristicUuid with data ${byteArray.toHex()}")
    return discoverCharacteristic(this, serviceUuid, characteristicUuid)
        .flatMapObservable { characteristic ->
            writeCharacteristic(characteristic, byteArray).toObservable()
        }
        .doOnNext {
            Timber.d("RxBleConnection.writeCharacteristicWithService Wrote ${it.toHex()} to service $serviceUuid on characteristic $characteristicUuid")
        }
        .doOnComplete { Timber.d("RxBleConnection.writeCharacteristicWithService Writing to service $serviceUuid on characteristic $characteristicUuid complete") }
}

// Finds the characteristic within the given service, failing if the service is not present.
fun discoverCharacteristic(
    connection: RxBleConnection,
    serviceUuid: UUID,
    characteristicUuid: UUID
): Single<BluetoothGattCharacteristic> {
    // Services are checked in discovery order and the first matching UUID wins. No match fails the
    // stream rather than completing it empty.
    return connection.discoverServices()
        .flatMapObservable { Observable.fromIterable(it.bluetoothGattServices) }
        .filter { it.uuid == serviceUuid }
        .firstElement()
        .switchIfEmpty(Single.error(BleServiceNotFoundException(serviceUuid)))
        .map { it.getCharacteristic(characteristicUuid) }
}
