package com.velnoren.sensi.contractor

/**
 * Emitted when a contractor lookup has ended and no contractor is pending.
 */
object Missing : ContractorSettingsViewState()
