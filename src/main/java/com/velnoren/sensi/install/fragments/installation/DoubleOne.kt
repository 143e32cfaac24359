/*
 * Singleton SensiPlusFirmwareType pairing ic_display_11 with the no-C-wire description.
 */
package com.velnoren.sensi.install.fragments.installation

import com.velnoren.sensi.R

data object DoubleOne : SensiPlusFirmwareType(
    digitImageId = R.drawable.ic_display_11,
    descriptionId = R.string.install_sensi_plus_no_c_wire
)
