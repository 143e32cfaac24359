/*
 * Exposes the ViewModel's built-in coroutine scope and lets callers tear it down early through
 * dispose.
 */
package com.velnoren.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

abstract class CoroutineViewModel : ViewModel(), CoroutineViewModelInterface {
    private val scope: CoroutineScope = this.viewModelScope

    val coroutineScope: CoroutineScope get() = scope

    /**
     * Cancels the scope first, then runs the clearing hook, so no coroutine outlives the call.
     */
    override fun dispose() {
        scope.cancel()
        onCleared()
    }

    /**
     * Widened from protected to public, so code outside the class can also invoke it.
     */
    public override fun onCleared() {
        super.onCleared()
    }
}
