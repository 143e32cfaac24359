package com.velnoren.sensi.contractor

/**
 * Indicates whether or not there is a pre-registration for the given device
 */
data class ContractorPreregistration(
        val icdId: String,

        val contractorId: Int,

        val macAddress: String,

        val isRegistered: Boolean)
