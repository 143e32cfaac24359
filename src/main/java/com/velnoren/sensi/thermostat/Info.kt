/*
 * Immutable IThermostatInfo with every field defaulting to null, so Info() means no data; images
 * narrows to the concrete Images type.
 */
package com.velnoren.sensi.thermostat

data class Info(
    override val testDate: String? = null,
    override val buildDate: String? = null,
    override val serialNumber: String? = null,
    override val modelNumber: String? = null,
    override val uniqueHardwareId: Int? = null,
    override val wifiMacAddress: String? = null,
    override val images: Images? = null
): IThermostatInfo {
    companion object
}
