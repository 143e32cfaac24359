/*
 * Suspending calls that fetch review info and then show the review sheet with that info.
 */
package com.velnoren.sensi.util

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo

interface ReviewManagerInterface {
    suspend fun requestReviewInfo(): ReviewInfo
    suspend fun launchReviewSheet(activity: Activity, info: ReviewInfo)
}
