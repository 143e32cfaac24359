/*
 * Chooses the reCAPTCHA executor for the build. Flavors whose name contains "local" get the fake
 * executor. All others get a RecaptchaActionExecutor built with the fixed site key and its default
 * dispatcher and scope.
 */
package com.velnoren.sensi.util.recaptcha

import android.app.Application
import com.common.IAnalyticsWrapper
import com.velnoren.sensi.BuildConfig

class RecaptchaProvider {

    fun getRecaptchaClient(
        application: Application,
        analyticsWrapper: IAnalyticsWrapper,
    ): RecaptchaExecutorInterface {
        val isLocal = BuildConfig.FLAVOR.contains("local")
        if (isLocal) {
            return FakeRecaptchaActionExecutor()
        }
        val siteKey = "YOUR_RECAPTCHA_SITE_KEY"
        return RecaptchaActionExecutor(
            application = application,
            recaptchaSiteKey = siteKey,
            analyticsWrapper= analyticsWrapper,
        )
    }

}
