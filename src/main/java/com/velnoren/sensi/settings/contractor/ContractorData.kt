/*
 * Input for ContractorModel.accept; a contractorId of 0 or null means no contractor.
 */
package com.velnoren.sensi.settings.contractor

data class ContractorData(
    val icdId: String,
    val contractorId: Int?
)
