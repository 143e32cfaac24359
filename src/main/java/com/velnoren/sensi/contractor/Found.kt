package com.velnoren.sensi.contractor

import com.velnoren.sensi.api.contractor.Contractor

/**
 * emitted when a contractor is found for the phone number
 */
data class Found(val contractor: Contractor): ContractorSettingsViewState()
