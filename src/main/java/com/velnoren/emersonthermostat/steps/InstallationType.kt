/*
 * Three installation kinds; CONNECT is the only one that is not a new installation, and the
 * exhaustive when means any new constant must be mapped here too.
 */
package com.velnoren.emersonthermostat.steps

enum class InstallationType {
    FULL, CONNECT, WIRES_AND_CONNECT;

    fun isNewInstallation() : Boolean {
        return when(this) {
            FULL -> true
            CONNECT -> false
            WIRES_AND_CONNECT -> true
        }
    }
}
