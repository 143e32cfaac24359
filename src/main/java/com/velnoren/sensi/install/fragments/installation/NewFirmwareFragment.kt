package com.velnoren.sensi.install.fragments.installation

import com.velnoren.sensi.R

/**
 * Displays setup information for thermostats with the new firmware.
 */
class NewFirmwareFragment : FirmwareFragment() {
    override val drawableResource = R.drawable.ic_new_firmware_setup

    override val spannableStringResource = R.string.set_up_manual_network

    override val spanEndPosition = 18
}
