/*
 * Adapts the review manager from ReviewManagerProvider to ReviewManagerInterface as suspend calls:
 * requestReviewInfo fetches a ReviewInfo on the IO dispatcher, and launchReviewSheet then shows it
 * for an activity.
 */
package com.velnoren.sensi.util

import android.app.Activity
import android.content.Context
import com.velnoren.shared.ioDispatcher
import com.velnoren.shared.uiDispatcher
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewInfo
import kotlinx.coroutines.withContext

class ReviewManagerWrapper(
    context: Context
) : ReviewManagerInterface {
    private val reviewManager = ReviewManagerProvider.create(context)

    override suspend fun launchReviewSheet(activity: Activity, info: ReviewInfo) {
        // The review sheet is UI for the given activity, so it is launched on the UI dispatcher.
        withContext(uiDispatcher) { reviewManager.launchReview(activity, info) }
    }

    override suspend fun requestReviewInfo(): ReviewInfo {
        return withContext(ioDispatcher) { reviewManager.requestReview() }
    }
}
