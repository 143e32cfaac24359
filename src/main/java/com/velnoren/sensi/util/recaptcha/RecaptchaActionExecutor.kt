/*
 * Gets a reCAPTCHA client once, lazily, and uses it to turn actions into token results. The fetch
 * sits in a lazy Deferred on the executor's own scope. It starts on the first await, whether that
 * comes from initClient's background launch or the first executeAction, and every later caller
 * shares that one outcome. Failures in fetching or executing are logged and reported to analytics
 * by exception class.
 */
package com.velnoren.sensi.util.recaptcha

import android.app.Application
import com.common.IAnalyticsWrapper
import com.velnoren.shared.ioDispatcher
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import com.google.android.recaptcha.RecaptchaException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class RecaptchaActionExecutor(
    private val application: Application,
    private val recaptchaSiteKey: String,
    private val analyticsWrapper: IAnalyticsWrapper,
    private val recaptcha: Recaptcha = Recaptcha,
    private val scheduler: CoroutineContext = ioDispatcher,
    private val scope: CoroutineScope = CoroutineScope(scheduler),
) : RecaptchaExecutorInterface {

    /**
     * LAZY means nothing runs at construction. getOrThrow turns a failed Result into a thrown
     * exception, which completes the Deferred exceptionally.
     */
    private val clientDeferred: Deferred<RecaptchaClient> = scope.async(start = CoroutineStart.LAZY) {
        Timber.d("RecaptchaActionExecutor: Initializing Recaptcha client...")
        val result = recaptcha.getClient(application, recaptchaSiteKey)
        if (result.isSuccess) {
            Timber.d("RecaptchaActionExecutor: Successfully retrieved recaptcha client!")
        } else {
            reportExceptions(result)
            Timber.d("RecaptchaActionExecutor: Failed to get client ${result.exceptionOrNull()}")
            Timber.e("Failed to get action client")
        }
        result.getOrThrow()
    }

    private fun reportExceptions(result: Result<*>) {
        // A success Result has no exception, so the method returns without sending any event.
        val exception = result.exceptionOrNull() ?: return run {
            return@run
        }
        // Only the exception's simple class name goes to analytics. For example, a
        // RecaptchaException subclass yields the event RecaptchaExceptionThrown, with error set to
        // that subclass's name.
        when (exception) {
            is RecaptchaException -> {
                analyticsWrapper.addEvent("RecaptchaExceptionThrown", mapOf("error" to exception::class.java.simpleName))
            }
            else -> {
                analyticsWrapper.addEvent("NonRecaptchaExceptionThrown", mapOf("error" to exception::class.java.simpleName))
            }
        }
    }

    override suspend fun executeAction(action: RecaptchaAction): Result<String> {
        return withContext(scheduler) { // Switch to the executor's dispatcher
            // Starts the fetch if initClient never ran. If the fetch failed, this throws rather
            // than returning a failed Result.
            val client = clientDeferred.await()
            Timber.d("RecaptchaActionExecutor: Executing recaptcha action \"${action.action}\"")
            val result = client.execute(action)
            if (result.isSuccess) {
                Timber.d("RecaptchaActionExecutor: Successfully executed recaptcha action.")
            } else {
                reportExceptions(result)
                Timber.d("RecaptchaActionExecutor: Failed to execute recaptcha action ${result.exceptionOrNull()}")
                Timber.e("Failed to execute action")
            }
            // A success or failure from execute is returned as is, so callers can read the token
            // or the error.
            result
        }
    }

    override fun initClient() {
        // Starts the client fetch in the background. A failed fetch is caught and only logged, and
        // this method gives the caller no result.
        scope.launch {
            try {
                clientDeferred.await()
            } catch (e: Throwable) {
                Timber.d("RecaptchaActionExecutor: Failed to initialize recaptcha client $e")
                Timber.e("Failed to initialize client")
            }
        }
    }
}
