/*
 * Sealed parent of the adapter events, so a when over its subclasses can be exhaustive.
 */
package com.velnoren.sensi.servicereminders

sealed class ServiceReminderAdapterEvent
