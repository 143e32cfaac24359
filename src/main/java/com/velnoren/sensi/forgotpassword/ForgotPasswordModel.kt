package com.velnoren.sensi.forgotpassword

import com.velnoren.sensi.api.accounts.AccountService
import com.velnoren.sensi.util.recaptcha.RecaptchaCustomAction
import com.velnoren.sensi.util.recaptcha.RecaptchaExecutorInterface
import com.velnoren.sensi.util.recaptcha.RecaptchaHeaderFactory
import com.velnoren.shared.ioDispatcher
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.Response
import kotlin.coroutines.CoroutineContext

class ForgotPasswordModel(
    private val accountService: AccountService,
    private val recaptchaExecutor: RecaptchaExecutorInterface,
    private val coroutineScheduler: CoroutineContext = ioDispatcher,
    private val rxScheduler: Scheduler = Schedulers.io()
) {
    private val recaptchaHeaderFactory = RecaptchaHeaderFactory()
    /**
     * The reCAPTCHA token is fetched first on coroutineScheduler and then sent as a header on the
     * reset request. A failed token Result is still sent, as the reCAPTCHA failure header; only a
     * thrown failure errors the Single, and then no request is sent.
     */
    fun resetPassword(email: String): Single<Response<Void>> =
        rxSingle(coroutineScheduler) {
            recaptchaExecutor.executeAction(RecaptchaCustomAction.ForgotPassword.action)
        }.flatMap { recaptchaToken ->
            accountService.resetPassword(
                email = email,
                headers = recaptchaHeaderFactory.createRecaptchaHeaders(recaptchaToken)
            )
        }.subscribeOn(rxScheduler)
}
