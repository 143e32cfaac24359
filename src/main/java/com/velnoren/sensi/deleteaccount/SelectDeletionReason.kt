/*
 * Start destination of the flow, where the user picks a deletion reason.
 */
package com.velnoren.sensi.deleteaccount

object SelectDeletionReason : DeleteAccountDestination("select_deletion_reason")
