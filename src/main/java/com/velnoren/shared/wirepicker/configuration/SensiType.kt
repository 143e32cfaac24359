/*
 * Lists thermostat models and sorts them into Bluetooth-capable and classic groups through two
 * private arrays.
 */
package com.velnoren.shared.wirepicker.configuration

/**
 * The type of Sensi thermostat.
 */
public enum class SensiType {
    LEGACY,             // 0x00
    SENSI_PLUS,         // 0x01
    EVO,                // 0x02
    COLOR_TOUCH,        // 0x03
    TOUCH_TWO,          // 0x04
    LITE,               // 0x05
    ;

    /**
     * Found by membership in BLUETOOTH_CAPABLE_DEVICE_TYPES, so only TOUCH_TWO, LITE and EVO give
     * true.
     */
    public val isBluetoothCapable: Boolean
        get() = this in BLUETOOTH_CAPABLE_DEVICE_TYPES

    public companion object {

        /**
         * A null type counts as classic, and EVO is both classic and Bluetooth-capable.
         */
        public fun isClassicModel(sensiType: SensiType?): Boolean =
            sensiType in CLASSIC_MODEL_THERMOSTATS || sensiType == null

        private val BLUETOOTH_CAPABLE_DEVICE_TYPES = arrayOf(SensiType.TOUCH_TWO, SensiType.LITE, SensiType.EVO)
        private val CLASSIC_MODEL_THERMOSTATS = arrayOf(SensiType.LEGACY, SensiType.SENSI_PLUS, SensiType.EVO)
    }
}
