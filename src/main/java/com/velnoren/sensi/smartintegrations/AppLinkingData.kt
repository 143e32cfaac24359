/*
 * Sealed base of the app-linking results, so a when over it can be exhaustive.
 */
package com.velnoren.sensi.smartintegrations

sealed class AppLinkingData
