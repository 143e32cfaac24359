/*
 * Contract for a suspending password check that returns a VerifyPasswordState outcome.
 */
package com.velnoren.shared.deleteaccount

interface VerifyPasswordModelInterface {
    suspend fun verifyPassword(password: String): VerifyPasswordState
}
