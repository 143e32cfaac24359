/*
 * Loads and saves one Review as JSON under a fixed storage key, using a Storage injected through
 * Kodein. Callers read with retrieve, change the Review, then pass it back to store.
 */
package com.velnoren.sensi.review

import com.common.Storage
import kotlinx.serialization.json.Json
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import timber.log.Timber

data class ReviewModel(override val di: DI) : DIAware {
    private val storage: Storage by instance()

    private val json = Json { }

    fun retrieve(): Review {
        return try {
            val jsonValue = storage.getStringValue(LEAVE_A_REVIEW)
            json.decodeFromString(Review.serializer(), jsonValue)
        } catch (exception: Throwable) {
            Timber.d("ReviewModel.retrieve: Stored review not found or malformed $exception")
            Review()
        }
    }

    fun store(review: Review) {
        val value = json.encodeToString(Review.serializer(), review)
        storage.storeStringValue(LEAVE_A_REVIEW, value)
    }

    companion object {
        /**
         * This is the only key, so each store replaces the previous Review.
         */
        const val LEAVE_A_REVIEW = "leave_a_review"
    }
}
