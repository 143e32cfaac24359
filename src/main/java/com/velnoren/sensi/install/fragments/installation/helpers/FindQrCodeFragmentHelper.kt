/*
 * Resolves the find-QR-code image and instruction text for a thermostat type.
 */
package com.velnoren.sensi.install.fragments.installation.helpers

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.velnoren.sensi.R
import com.velnoren.shared.wirepicker.configuration.SensiType

class FindQrCodeFragmentHelper(sensiType: SensiType?) {
    @DrawableRes
    val drawableId = when(sensiType) {
        SensiType.LITE -> R.drawable.lite_find_qr_code
        SensiType.EVO -> R.drawable.sensi_evo_find_qr_code
        // Only LITE and EVO have an image. Any other value, including null, throws
        // UnsupportedOperationException while the helper is being constructed, so callers must
        // check the type first.
        SensiType.TOUCH_TWO,
        SensiType.COLOR_TOUCH,
        SensiType.LEGACY,
        SensiType.SENSI_PLUS,
        null -> {
            throw UnsupportedOperationException("FindQrCodeFragmentHelper: This thermostat type does have a find qr code image $sensiType")
        }
    }

    @StringRes
    val descriptionTextId = R.string.find_qr_code_instructions
}
