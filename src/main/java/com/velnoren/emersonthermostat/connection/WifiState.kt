/*
 * Lists Wi-Fi states and maps an integer code to one by ordinal.
 */
package com.velnoren.emersonthermostat.connection

/**
 * WifiState enum class
 */
enum class WifiState {
    DISABLING,
    DISABLED,
    ENABLING,
    ENABLED,
    UNKNOWN;

    companion object {
        fun get(value: Int): WifiState {
            // For example, 2 gives ENABLING, and any code outside 0–4 gives UNKNOWN.
            return values().singleOrNull { it.ordinal == value } ?: UNKNOWN
        }
    }
}
