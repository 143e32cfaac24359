package com.velnoren.sensi.contractor

import com.velnoren.sensi.api.contractor.Contractor

/**
 * A thermostat MAC address read by the scanner, with the contractor it is to be registered to.
 */
data class ContractorScanResult(val scannedId: String, val pairedContractor: Contractor?)
