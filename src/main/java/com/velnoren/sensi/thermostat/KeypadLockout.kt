/*
 * A two-state keypad lock setting, on or off.
 */
package com.velnoren.sensi.thermostat

enum class KeypadLockout {
    ON, OFF
}
