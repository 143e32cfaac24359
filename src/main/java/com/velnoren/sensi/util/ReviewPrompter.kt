package com.velnoren.sensi.util

import android.content.Context
import com.velnoren.sensi.review.Review
import com.velnoren.sensi.review.ReviewModel
import com.velnoren.sensi.util.wrappers.PackageManagerWrapper
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class ReviewPrompter(
    private val diContainer: DI)
: DIAware {
    override val di: DI
        get() = diContainer

    private val reviewModel: ReviewModel by instance()
    private val packageManagerWrapper: PackageManagerWrapper by instance()

    /**
     * Determines if the app should prompt the user to review our app.
     * Prompts will be triggered according to the following requirements:
     *  - the app has been opened at least 15 times (first app open should be 0)
     *  - 120 days passes since the last rate prompt
     *  - the app version has updated
     * Once a prompt is triggered, the prompt data will be reset
     */
    fun shouldPrompt(context: Context): Boolean {
        val model = reviewModel.retrieve()
        val lastPromptedVersion = model.appVersion
        val currentVersion = packageManagerWrapper.getAppVersion(context) ?: "0"
        // All three must hold at once: at least 15 counted calls, 120 days since the stored prompt
        // date, and a version other than the one stored at the last prompt.
        if (model.currentCounter >= 15 &&
            DateTime.now(DateTimeZone.UTC) >= model.lastPromptedDate.plusDays(120) &&
            lastPromptedVersion != currentVersion) {
            // Firing resets the counter to 0 and stores now and the current version, so another
            // prompt needs 15 more calls and a newer version.
            reviewModel.store(Review(
                0,
                DateTime.now(DateTimeZone.UTC),
                currentVersion))
            return true
        }
        model.incrementCounter()
        reviewModel.store(model)
        return false
    }
}
