/*
 * Implements VersionProvider by comparing Build.VERSION.SDK_INT with the Q, R, S and TIRAMISU
 * version codes. Each check is a stateless >= test against the running device's API level.
 */
package com.common.wrappers

import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast

class VersionWrapper: VersionProvider {
    @ChecksSdkIntAtLeast(Build.VERSION_CODES.Q)
    override fun isAndroid10AndAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @ChecksSdkIntAtLeast(Build.VERSION_CODES.R)
    override fun isAndroid11AndAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    @ChecksSdkIntAtLeast(Build.VERSION_CODES.S)
    override fun isAndroid12AndAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    @ChecksSdkIntAtLeast(Build.VERSION_CODES.TIRAMISU)
    override fun isAndroid13AndAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
