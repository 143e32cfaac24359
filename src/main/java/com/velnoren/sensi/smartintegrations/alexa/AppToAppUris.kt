/*
 * Pairs the app-auth linking URI with the web-auth URI built from the same state.
 */
package com.velnoren.sensi.smartintegrations.alexa

import android.net.Uri

data class AppToAppUris(
    val appUrl: Uri,
    val fallbackUrl: Uri
)
