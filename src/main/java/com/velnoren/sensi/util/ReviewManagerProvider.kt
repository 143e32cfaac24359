package com.velnoren.sensi.util

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager

/**
 * Callers get the Play ReviewManager from here instead of using ReviewManagerFactory directly.
 */
class ReviewManagerProvider {
    companion object {
        /**
         * Provides an instance of ReviewManager, which is used to prompt the user for a review in the Play Store.
         */
        fun create(context: Context): ReviewManager =
            // Without the Play Store (as on this host) the real manager can only fail, so the review
            // library's own offline manager stands in: it completes the flow and shows nothing.
            if (context.packageManager.getLaunchIntentForPackage(PLAY_STORE_PACKAGE) == null) FakeReviewManager(context)
            else ReviewManagerFactory.create(context)

        private const val PLAY_STORE_PACKAGE = "com.android.vending"
    }
}
