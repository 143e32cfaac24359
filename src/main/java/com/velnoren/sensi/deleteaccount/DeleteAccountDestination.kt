/*
 * Sealed set of delete-account navigation destinations, each holding its route string.
 */
package com.velnoren.sensi.deleteaccount

sealed class DeleteAccountDestination(val route: String)
