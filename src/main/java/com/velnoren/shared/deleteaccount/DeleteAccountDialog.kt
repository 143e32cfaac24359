/*
 * Root of the dialog states that DeleteAccountViewModel emits to its UI.
 */
package com.velnoren.shared.deleteaccount

sealed class DeleteAccountDialog
