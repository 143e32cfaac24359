/*
 * Declares the single dispose hook that CoroutineViewModel fulfils by cancelling its scope.
 */
package com.velnoren.shared.viewmodel

interface CoroutineViewModelInterface {
    fun dispose()
}
