/*
 * Holds help and support page addresses and one numeric threshold as compile-time constants in an
 * internal object, so only code in the same module can refer to them.
 */
package com.velnoren.sensi.util

internal object Constants {
    const val GET_HELP = "https://www.vendor.example/en-us/support/im-having-trouble-connecting-or-ive-lost-connection-thermostat"
    const val REESTABLISH_CONNECTION = "https://www.vendor.example/en-us/support/reconnecting-thermostat-to-wifi"
    const val LOW_WIFI_SIGNAL = "https://www.vendor.example/en-us/support/what-is-the-wi-fi-signal-range"
    const val CONTACT_US_URL = "https://www.vendor.example/en-us/support"
    const val C_WIRE = "https://www.vendor.example/en-us/support/c-wire"
    const val WIRE_PICKER = "https://webapps.vendor.example/resources/wire-picker.aspx"
    const val BATTERY_VOLTAGE_HELP = "https://www.vendor.example/en-us/support/how-do-i-replace-the-batteries-on-a-wi-fi-thermostat"
    const val BECOME_PARTNER_URL = "https://cloud.vendor.example/partner_program"
    /**
     * The literal 2.7 makes this a Double, and because it is const its value is copied into each
     * use site at compile time.
     */
    const val VOLTAGE_THRESHOLD = 2.7
}
