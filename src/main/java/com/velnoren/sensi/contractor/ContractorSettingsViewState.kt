package com.velnoren.sensi.contractor

/**
 * viewstates for [ContractorSettingsFragment]
 */

sealed class ContractorSettingsViewState
