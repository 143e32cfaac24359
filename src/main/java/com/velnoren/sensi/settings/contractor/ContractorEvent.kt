/*
 * Sealed root of the event types published by ContractorModel.
 */
package com.velnoren.sensi.settings.contractor

sealed class ContractorEvent
