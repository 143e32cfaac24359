/*
 * Launches coroutines in the given context and records every launched Job in a list, so a single
 * cancelJobs call cancels all of them and then empties the list.
 */
package com.velnoren.shared

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CoroutineScopeWrapper(context: CoroutineContext) : CoroutineScopeWrapperInterface {
    private val jobs = ArrayList<Job>()
    override val coroutineContext: CoroutineContext = context
    override fun launchWithJob(
        start: CoroutineStart,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        val job = launch(coroutineContext, start, block)
        // Finished jobs stay listed until cancelJobs runs.
        jobs.add(job)
        return job
    }

    override fun cancelJobs() {
        for (job in jobs) {
            job.cancel()
        }
        jobs.clear()
    }
}
