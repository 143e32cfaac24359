/*
 * Returns a new ScanFilter builder on each call and wraps a UUID as a ParcelUuid.
 */
package com.velnoren.sensi.install.fragments.connection.bluetooth

import android.os.ParcelUuid
import com.polidea.rxandroidble2.scan.ScanFilter
import java.util.UUID

class ScanFilterBuilderWrapper {
    fun newBuilder(): ScanFilter.Builder = ScanFilter.Builder()

    fun createParcelUuid(uuid: UUID): ParcelUuid = ParcelUuid(uuid)
}
