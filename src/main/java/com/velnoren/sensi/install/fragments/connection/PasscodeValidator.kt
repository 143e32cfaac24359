/*
 * Rejects zero, repeated-digit codes and straight digit runs, and accepts only the range 1 to
 * 99999998.
 */
package com.velnoren.sensi.install.fragments.connection

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class PasscodeValidator {

    fun isPasscodeValid(passcode: Int): Boolean {
        val badCodes = arrayOf(0, 11111111, 22222222, 33333333, 44444444, 55555555, 66666666, 77777777, 88888888,
            99999999, 12345678, 87654321)

        // The blocked list is checked first. For example, 12345678 fails, 12345679 passes, and
        // negative values fail.
        return when (passcode) {
            in badCodes -> false
            in 1..99999998 -> true
            else -> false
        }
    }
}
