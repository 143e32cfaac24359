/*
 * View state with a nullable message and an error type code.
 */
package com.velnoren.sensi.contractor

data class Error(val message:String?, val errorType : Int = 0): ContractorSettingsViewState()
