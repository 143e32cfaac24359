package com.velnoren.sensi.util

/**
 * Interface for decoding BLE qr codes.
 */
interface BleQrDecoderInterface {
   /**
    * Callers must handle a null result from any implementation.
    */
   fun decode(qrCode: String): DecodedQrCodeInfo?
}
