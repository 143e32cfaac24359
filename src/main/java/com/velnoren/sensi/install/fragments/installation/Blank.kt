/*
 * Declares the blank-display firmware type with its icon and legacy Sensi Plus label.
 */
package com.velnoren.sensi.install.fragments.installation

import com.velnoren.sensi.R

data object Blank: SensiPlusFirmwareType(R.drawable.ic_display_blank, R.string.install_sensi_plus_legacy)
