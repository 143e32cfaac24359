// Stand-in for the Play In-App Review Kotlin extensions, which no registry serves: suspend forms over the served review library's Task API.
package com.google.android.play.core.ktx

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Requests a [ReviewInfo], suspending until the request completes; a failed request throws its exception. */
suspend fun ReviewManager.requestReview(): ReviewInfo = requestReviewFlow().await()

/** Launches the review flow and suspends until it completes. */
suspend fun ReviewManager.launchReview(activity: Activity, reviewInfo: ReviewInfo) {
    launchReviewFlow(activity, reviewInfo).await()
}

private suspend fun <T> Task<T>.await(): T {
    if (isComplete) {
        val error = exception
        if (error != null) throw error
        if (isCanceled) throw java.util.concurrent.CancellationException("Task was cancelled")
        @Suppress("UNCHECKED_CAST")
        return result as T
    }
    return suspendCancellableCoroutine { continuation ->
        addOnCompleteListener { task ->
            val error = task.exception
            when {
                error != null -> continuation.resumeWithException(error)
                task.isCanceled -> continuation.cancel()
                else -> {
                    @Suppress("UNCHECKED_CAST")
                    continuation.resume(task.result as T)
                }
            }
        }
    }
}
