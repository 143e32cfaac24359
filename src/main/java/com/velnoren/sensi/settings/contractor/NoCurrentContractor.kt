/*
 * ContractorEvent subtype whose required icdId may be null; equal instances share the same icdId.
 */
package com.velnoren.sensi.settings.contractor

data class NoCurrentContractor(val icdId: String?): ContractorEvent()
