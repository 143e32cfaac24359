/*
 * Data-free singleton app-linking result, matched by identity in a when.
 */
package com.velnoren.sensi.smartintegrations

object FailedToRetrieveServices : AppLinkingData()
