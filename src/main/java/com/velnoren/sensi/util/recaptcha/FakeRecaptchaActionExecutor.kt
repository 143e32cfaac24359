package com.velnoren.sensi.util.recaptcha

import com.google.android.recaptcha.RecaptchaAction
import timber.log.Timber

/**
 * The `FakeRecaptchaActionExecutor` class is an implementation of the `RecaptchaExecutorInterface` that mimics the behavior
 * of successfully executing a reCAPTCHA token request. This can be used for testing and development purposes where the
 * actual reCAPTCHA service is not available or not being tested.
 */
class FakeRecaptchaActionExecutor() : RecaptchaExecutorInterface {

    /**
     * This always succeeds with a fixed token and never contacts the reCAPTCHA service, so callers
     * never reach their failure path.
     */
    override suspend fun executeAction(action: RecaptchaAction): Result<String> {
        Timber.i("ATTENTION: You are executing recaptcha action using a fake executor!")
        return Result.success("fake_recaptcha_token")
    }

    override fun initClient() {
        Timber.i("ATTENTION: You are initializing recaptcha client using a fake executor!")
    }
}
