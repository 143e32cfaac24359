/*
 * Adapter event that carries the phone number of a contractor to call.
 */
package com.velnoren.sensi.servicereminders

data class CallContractorEvent(val phoneNumber: String) : ServiceReminderAdapterEvent()
