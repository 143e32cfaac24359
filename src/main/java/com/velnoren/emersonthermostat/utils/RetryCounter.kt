/*
 * Acts as a retry predicate that allows a fixed number of retries in total. Before each yes it
 * blocks the calling thread for waitInMills.
 */
package com.velnoren.emersonthermostat.utils

import com.velnoren.emersonthermostat.steps.FailureReason
import timber.log.Timber

class RetryCounter(private val retryAttempts: Int = 10, private val waitInMills: Long = 3000, private val sleeper: Sleeper) : (FailureReason) -> Boolean {
    private var retryCount = 0
    override fun invoke(value: FailureReason): Boolean {
        Timber.d("RetryCounter: Failure Reason: $value, RetryCount: $retryCount, RetryAttempts: $retryAttempts")
        // The count is never reset and ignores the failure reason. With the defaults, one instance
        // answers true ten times, each after a 3000 ms sleep, then false from then on.
        return if (retryCount < retryAttempts) {
            Timber.d("RetryCounter: Retrying and waiting $waitInMills")
            retryCount++
            sleeper.sleep(waitInMills)
            Timber.d("RetryCounter: Waiting expired, resuming")
            true
        } else {
            Timber.d("RetryCounter: No retries left, sorry!")
            false
        }
    }
}
