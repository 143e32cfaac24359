package com.velnoren.sensi.util

/**
 * Class used for decoding BLE qr codes through the native "sensi" library.
 */
internal class BleQrDecoder : BleQrDecoderInterface {
    init {
        // Loads the native library that implements decode.
        System.loadLibrary("sensi")
    }

    /**
     * Bound at runtime to the native library loaded above. Callers must handle null.
     */
    override external fun decode(qrCode: String): DecodedQrCodeInfo?
}
