/*
 * App-linking result that carries the URI to open for app-to-app linking.
 */
package com.velnoren.sensi.smartintegrations

import android.net.Uri

data class AppLinkingUris(
    val appToAppUri: Uri
) : AppLinkingData()
