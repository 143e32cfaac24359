/*
 * Exposes the connection extensions as instance methods on a held RxBleConnection. Writes are
 * reduced to a Completable, and the indexed read chains a write and then a read on the same
 * characteristic.
 */
package com.velnoren.sensi.install.fragments.connection.bluetooth

import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID

class RxBleConnectionWrapper(val connection: RxBleConnection) {
    fun readCharacteristic(serviceUuid: UUID, characteristicUuid: UUID): Single<ByteArray> {
        return connection.readCharacteristicWithService(serviceUuid, characteristicUuid)
    }

    /**
     * Reads the entry [index] of a characteristic that lists several: the index is written first.
     */
    fun readCharacteristic(serviceUuid: UUID, characteristicUuid: UUID, index: ByteArray): Single<ByteArray> {
        // The read Single is built before the write runs, so its Reading log line appears first.
        // Discovery and the read itself start only after the write completes, and a failed write
        // skips the read.
        return writeCharacteristic(serviceUuid, characteristicUuid, index)
            .andThen(readCharacteristic(serviceUuid, characteristicUuid))
    }

    fun readCharacteristicInt(
        serviceUuid: UUID,
        characteristicUuid: UUID,
        intType: Int
    ): Single<Int> {
        return connection.readCharacteristicOfInt(serviceUuid, characteristicUuid, intType)
    }

    fun readCharacteristicString(
        serviceUuid: UUID,
        characteristicUuid: UUID
    ): Single<String> {
        return connection.readCharacteristicOfString(serviceUuid, characteristicUuid)
    }

    fun setupNotification(
        serviceUuid: UUID,
        characteristicUuid: UUID
    ): Observable<ByteArray> {
        return connection.setupNotificationWithService(serviceUuid, characteristicUuid)
    }

    fun writeCharacteristic(serviceUuid: UUID, characteristicUuid: UUID, byteArray: ByteArray): Completable {
        return connection.writeCharacteristicWithService(
            serviceUuid,
            characteristicUuid,
            byteArray
        )
            .ignoreElements()
    }
}
