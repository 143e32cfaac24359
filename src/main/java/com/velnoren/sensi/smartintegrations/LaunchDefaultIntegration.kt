/*
 * Data-free singleton app-linking result, with nothing to carry beyond its identity.
 */
package com.velnoren.sensi.smartintegrations

object LaunchDefaultIntegration : AppLinkingData()
