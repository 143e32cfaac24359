/*
 * Declares SDK-level checks for Android 10 through 13; @ChecksSdkIntAtLeast lets lint accept a
 * true result as an API-level guard.
 */
package com.common.wrappers

import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast

interface VersionProvider {
    @ChecksSdkIntAtLeast(Build.VERSION_CODES.Q)
    fun isAndroid10AndAbove(): Boolean

    @ChecksSdkIntAtLeast(Build.VERSION_CODES.R)
    fun isAndroid11AndAbove(): Boolean

    @ChecksSdkIntAtLeast(Build.VERSION_CODES.S)
    fun isAndroid12AndAbove(): Boolean

    @ChecksSdkIntAtLeast(Build.VERSION_CODES.TIRAMISU)
    fun isAndroid13AndAbove(): Boolean
}
