/*
 * Emitted when a contractor is known but not stored against the icdId.
 */
package com.velnoren.sensi.settings.contractor

import com.velnoren.sensi.api.contractor.Contractor

data class ContractorFetchedButNotSaved(
    val contractor: Contractor
) : ContractorEvent()
