/*
 * ContractorEvent subtype that wraps a non-null Contractor, with value-based equality from being a
 * data class.
 */
package com.velnoren.sensi.settings.contractor

import com.velnoren.sensi.api.contractor.Contractor

data class CurrentContractor(val contractor: Contractor): ContractorEvent()
