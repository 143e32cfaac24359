/*
 * Wraps an action so that a click runs it in the given scope, and further clicks are dropped until
 * delayMillis after the action returns.
 */
package com.velnoren.sensi.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

inline fun <T> debounceClickListener(
    scope: CoroutineScope,
    delayMillis: Long = 300L,
    crossinline action: (item: T) -> Unit
): (T) -> Unit {
    var debounceJob: Job? = null
    return { it: T ->
        // Ignore clicks while the previous action's debounce window is still running
        if (debounceJob == null) {
            debounceJob = scope.launch {
                action(it)
                delay(delayMillis)
                // Clearing the job reopens the listener for the next click.
                debounceJob = null
            }
        }
    }
}
