/*
 * ContractorEvent subtype with a nullable icdId that has no default, so callers must pass it, even
 * as null.
 */
package com.velnoren.sensi.settings.contractor

data class CurrentContractorRemoveFailure(val icdId: String?): ContractorEvent()
