/*
 * Password-check outcome returned for non-403 failures or thrown errors.
 */
package com.velnoren.shared.deleteaccount

object UnknownError : VerifyPasswordState()
