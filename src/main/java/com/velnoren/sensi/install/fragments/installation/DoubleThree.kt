/*
 * Singleton SensiPlusFirmwareType pairing ic_display_33 with the evo description string.
 */
package com.velnoren.sensi.install.fragments.installation

import com.velnoren.sensi.R

data object DoubleThree : SensiPlusFirmwareType(
    digitImageId = R.drawable.ic_display_33,
    descriptionId = R.string.install_sensi_plus_evo
)
