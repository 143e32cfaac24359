/*
 * A dialog state with no fields that tells the UI to show nothing.
 */
package com.velnoren.shared.deleteaccount

object NoDialog : DeleteAccountDialog()
