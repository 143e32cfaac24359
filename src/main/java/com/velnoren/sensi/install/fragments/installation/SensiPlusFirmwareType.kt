package com.velnoren.sensi.install.fragments.installation

/**
 * Base class for each type of Sensi Plus firmware supported
 */
sealed class SensiPlusFirmwareType(val digitImageId: Int, val descriptionId: Int)
