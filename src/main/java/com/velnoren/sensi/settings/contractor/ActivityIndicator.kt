/*
 * Contractor event carrying an optional icdId, which defaults to null when omitted.
 */
package com.velnoren.sensi.settings.contractor

data class ActivityIndicator(
    val icdId: String? = null
) : ContractorEvent()
