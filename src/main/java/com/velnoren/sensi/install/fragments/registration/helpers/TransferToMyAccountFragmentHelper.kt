/*
 * Picks the security-code illustration for a thermostat type, and falls back to the classic image
 * for LEGACY, EVO, SENSI_PLUS or an unknown (null) type.
 */
package com.velnoren.sensi.install.fragments.registration.helpers

import com.velnoren.sensi.R
import com.velnoren.shared.wirepicker.configuration.SensiType

class TransferToMyAccountFragmentHelper(sensiType: SensiType?) {
    val drawableId: Int = when(sensiType) {
        SensiType.TOUCH_TWO -> R.drawable.touch_two_security_code
        SensiType.LITE -> R.drawable.lite_security_code
        SensiType.COLOR_TOUCH -> R.drawable.touch_security_code
        SensiType.LEGACY, SensiType.EVO, null, SensiType.SENSI_PLUS -> R.drawable.classic_security_code
    }
}
