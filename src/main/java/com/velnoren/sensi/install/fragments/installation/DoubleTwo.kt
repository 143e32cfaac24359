/*
 * Singleton SensiPlusFirmwareType pairing ic_display_22 with the homekit-bypass description
 * string.
 */
package com.velnoren.sensi.install.fragments.installation

import com.velnoren.sensi.R

data object DoubleTwo : SensiPlusFirmwareType(
    digitImageId = R.drawable.ic_display_22,
    descriptionId = R.string.install_sensi_plus_homekit_bypass
)
