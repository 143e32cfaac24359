/*
 * Adapter event that carries only an integer id.
 */
package com.velnoren.sensi.servicereminders

data class InfoEvent(val id: Int) : ServiceReminderAdapterEvent()
