/*
 * Data-free singleton delete-account dialog variant, shared as one instance.
 */
package com.velnoren.shared.deleteaccount

object UnexpectedErrorDialog : DeleteAccountDialog()
