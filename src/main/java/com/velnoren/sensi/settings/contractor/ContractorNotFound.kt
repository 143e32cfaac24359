/*
 * Event emitted when a phone lookup fails, carrying the number that was searched.
 */
package com.velnoren.sensi.settings.contractor

data class ContractorNotFound(val phoneNumber: String) : ContractorEvent()
