/*
 * Picks the PIN prompt and QR scanning instruction string resources for a thermostat type, and
 * fails at construction for types that have no QR scanning.
 */
package com.velnoren.sensi.install.fragments.connection.helpers

import com.velnoren.sensi.R
import com.velnoren.shared.wirepicker.configuration.SensiType

class ScanQRCodeFragmentHelper(sensiType: SensiType?) {
    val pinTextId: Int
    val instructionsId: Int

    init {

        when (sensiType) {
            SensiType.LITE, SensiType.EVO -> {
                pinTextId = R.string.enter_security_pin_message_lite
                instructionsId = R.string.qr_scanning_instructions_lite
            }
            SensiType.TOUCH_TWO -> {
                pinTextId = R.string.enter_security_pin_message_touch_two
                instructionsId = R.string.qr_scanning_instructions_touch_two
            }
            // A null type lands here too, so construction throws a plain Throwable for null as
            // well as for these three types.
            null, SensiType.LEGACY, SensiType.SENSI_PLUS, SensiType.COLOR_TOUCH -> {
                throw Throwable("ScanQRCodeFragmentHelper: QR code scanning is not implemented for thermostat of type $sensiType")
            }
        }
    }
}
