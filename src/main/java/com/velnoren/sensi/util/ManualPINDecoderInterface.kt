/*
 * Defines decoding of a manually entered PIN string into an integer.
 */
package com.velnoren.sensi.util

interface ManualPINDecoderInterface {
    fun decode(string: String): Int
}
