/*
 * View state saying whether settings progress shows; hidden unless set true.
 */
package com.velnoren.sensi.contractor

data class Progress(val progressVisibility: Boolean = false) : ContractorSettingsViewState()
