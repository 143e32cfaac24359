/*
 * Decodes a PIN string through a native function from the "sensi" library.
 */
package com.velnoren.sensi.util

class ManualPINDecoder : ManualPINDecoderInterface {
    init {
        System.loadLibrary("sensi")
    }

    external override fun decode(string: String): Int
}
