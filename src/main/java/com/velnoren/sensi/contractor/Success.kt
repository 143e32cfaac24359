/*
 * View state carrying a contractor for the contractor settings screen.
 */
package com.velnoren.sensi.contractor

import com.velnoren.sensi.api.contractor.Contractor

data class Success(val contractor: Contractor) : ContractorSettingsViewState()
