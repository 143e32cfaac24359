/*
 * Password-check outcome that VerifyPasswordModel returns when the API response reports success.
 */
package com.velnoren.shared.deleteaccount

object Verified : VerifyPasswordState()
