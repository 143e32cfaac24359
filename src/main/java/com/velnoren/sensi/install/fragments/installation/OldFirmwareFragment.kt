package com.velnoren.sensi.install.fragments.installation

import com.velnoren.sensi.R

/**
 * Displays setup information for thermostats with the old firmware.
 */
class OldFirmwareFragment : FirmwareFragment() {
    override val drawableResource = R.drawable.ic_old_firmware_setup

    override val spannableStringResource = R.string.set_up_network

    override val spanEndPosition = 24
}
