/*
 * A password state with no fields, shared as one instance.
 */
package com.velnoren.shared.deleteaccount

object IncorrectPassword : VerifyPasswordState()
