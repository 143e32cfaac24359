/*
 * ContractorEvent subtype whose nullable icdId defaults to null, so it can be built with no
 * arguments.
 */
package com.velnoren.sensi.settings.contractor

data class ContractorRemoveSuccess(val icdId: String? = null): ContractorEvent()
