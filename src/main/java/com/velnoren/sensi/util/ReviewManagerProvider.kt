package com.velnoren.sensi.util

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Callers get the Play ReviewManager from here instead of using ReviewManagerFactory directly.
 */
class ReviewManagerProvider {
    companion object {
        /**
         * Provides an instance of ReviewManager, which is used to prompt the user for a review in the Play Store.
         */
        fun create(context: Context): ReviewManager =
            ReviewManagerFactory.create(context)
    }
}
