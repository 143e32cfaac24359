/*
 * Sealed root of password-check outcomes, so exhaustive when-expressions need no else branch.
 */
package com.velnoren.shared.deleteaccount

sealed class VerifyPasswordState
