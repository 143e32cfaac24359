/*
 * Route to the last step of the flow, where the user confirms the account deletion.
 */
package com.velnoren.sensi.deleteaccount

object ConfirmAccountDelete : DeleteAccountDestination("confirm_account_delete")
