/*
 * Delete-account dialog variant carrying a deletion reason, which may be null.
 */
package com.velnoren.shared.deleteaccount

data class SuccessDeleteDialog(val reason: DeleteReason?) : DeleteAccountDialog()
