/*
 * Defines a coroutine scope that tracks the jobs it launches so they can be cancelled together.
 */
package com.velnoren.shared

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

interface CoroutineScopeWrapperInterface : CoroutineScope {
    fun launchWithJob(
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job

    fun cancelJobs()
}
