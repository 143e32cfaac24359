/*
 * Parcelable pair of flags for showing the EULA and requesting a password change.
 */
package com.velnoren.sensi.killswitch

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KillSwitchResult(
        val showEula: Boolean,
        val changePassword: Boolean
): Parcelable
