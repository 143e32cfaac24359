/*
 * Turns login, token refresh and logout requests into LoginEvent values the UI can show. login
 * checks the trimmed username and the password locally. It then fetches a reCAPTCHA token on
 * coroutineContext and calls network.login only when that fetch succeeds. Both login and refresh
 * pass their Single through scheduleResult, which subscribes on scheduler, turns each emitted
 * value into a success or failure event in determineEvent, and then lets wrapUp send the push
 * token. Services are resolved from di through Kodein property delegates.
 */
package com.velnoren.sensi.login

import android.content.Context
import androidx.annotation.StringRes
import com.common.IAnalyticsWrapper
import com.common.Storage
import com.velnoren.sensi.R
import com.velnoren.sensi.api.AuthenticationState
import com.velnoren.sensi.api.Network
import com.velnoren.sensi.notifications.PushTokenModel
import com.velnoren.sensi.util.AppUnsupportedWarningGenerator
import com.velnoren.sensi.util.CurrentUserPrefs
import com.velnoren.sensi.util.ValidationUtil
import com.velnoren.sensi.util.recaptcha.RecaptchaExecutorInterface
import com.velnoren.sensi.util.recaptcha.RecaptchaHeaderFactory
import com.velnoren.shared.ioDispatcher
import com.google.android.recaptcha.RecaptchaAction
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.rx2.rxSingle
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * Passing other values for scheduler or coroutineContext changes where the network Single is
 * subscribed and where the reCAPTCHA call runs.
 */
class LoginModel(
    override val di: DI,
    private val scheduler: Scheduler = Schedulers.io(),
    private val coroutineContext: CoroutineContext = ioDispatcher
) : LoginModelInterface, DIAware {

    private val analyticsWrapper: IAnalyticsWrapper by instance()
    private val network: Network by instance()
    private val storage: Storage by instance()
    private val validationUtil: ValidationUtil by instance()
    private val pushTokenModel: PushTokenModel by instance()
    private val currentUserPrefs: CurrentUserPrefs by instance()
    private val appUnsupportedWarningGenerator: AppUnsupportedWarningGenerator by instance()
    private val recaptchaExecutor: RecaptchaExecutorInterface by instance()

    /**
     * Built here rather than resolved from di, so each LoginModel has its own factory.
     */
    private val recaptchaHeaderFactory = RecaptchaHeaderFactory()

    /**
     * map only sees success values. An error signal from single skips determineEvent and wrapUp
     * and reaches the subscriber as an error. subscribeOn moves the upstream subscription onto
     * scheduler.
     */
    private fun scheduleResult(single: Single<*>): Single<LoginEvent> {
        return single
            .map(::determineEvent)
            .subscribeOn(scheduler)
            .doOnSuccess(::wrapUp)
    }

    /**
     * The push token is sent only when neither a EULA nor a forced password change is pending. For
     * example, showEula=false with isChangePasswordRequired=true sends nothing, and any failure
     * event is ignored.
     */
    private fun wrapUp(event: LoginEvent) {
        if (event is LoginSuccessEvent && event.showEula.not() && event.isChangePasswordRequired.not()) {
            pushTokenModel.sendPushNotificationToken()
        }
    }

    /**
     * Picks the event by runtime type, checked in this order: AuthenticationState,
     * RecaptchaTokenResponse, NetworkErrorResponse, Throwable. Any other value gets the generic
     * error texts.
     */
    private fun determineEvent(apiResponse: Any): LoginEvent {
        if (apiResponse is AuthenticationState) {
            if (apiResponse is AuthenticationState.Successful) {
                // When userId is null, analytics and currentUserPrefs are not touched.
                apiResponse.userId?.let {
                    analyticsWrapper.setUserId(it)
                    currentUserPrefs.userId = it
                }
                // eulaAccepted is inverted. For example, eulaAccepted=false with
                // passwordReset=true gives showEula=true and isChangePasswordRequired=true.
                return LoginSuccessEvent(
                    isChangePasswordRequired = apiResponse.passwordReset,
                    showEula = !apiResponse.eulaAccepted,
                    warning = appUnsupportedWarningGenerator.getNextUndisplayedWarning()
                )
            }
            // Only InvalidCredentials gets the login-failed texts; every other state shows the
            // server error texts.
            return if (apiResponse is AuthenticationState.InvalidCredentials) {
                LoginFailureEvent(
                    title = R.string.login_failed_title,
                    message = R.string.login_failed_message
                )
            } else {
                LoginFailureEvent(
                    title = R.string.sensi_error_server_error_title,
                    message = R.string.sensi_error_server_error_check_internet_text
                )
            }
        } else if (apiResponse is RecaptchaTokenResponse) {
            // A null token selects the reCAPTCHA message, and any other token falls back to
            // login_failed_message. login always emits RecaptchaTokenResponse(null), so its result
            // is login_recaptcha_failed_message.
            var errorCode = ERROR_GENERIC
            if (apiResponse.token == null) {
                errorCode = ERROR_RECAPTCHA
            }

            return LoginFailureEvent(
                title = R.string.login_recaptcha_failed_title,
                message = getRecaptchaErrorMessage(errorCode)
            )
        }

        // error holds one of the ERROR_ codes. The title and the message are looked up separately
        // from that same code.
        if (apiResponse is NetworkErrorResponse) {
            // Network Error
            return LoginFailureEvent(
                title = getNetworkErrorTitle(apiResponse.error),
                message = getNetworkErrorMessage(apiResponse.error)
            )
        } else if (apiResponse is Throwable) {
            // Unexpected Error
            return LoginFailureEvent(
                title = R.string.error_title,
                message = R.string.error_message
            )
        } else {
            // Something else happened that we didn't even think of.
            return LoginFailureEvent(
                title = R.string.error_title,
                message = R.string.error_message
            )
        }
    }

    @StringRes
    private fun getRecaptchaErrorMessage(errorCode: Int): Int {
        return when (errorCode) {
            ERROR_RECAPTCHA -> R.string.login_recaptcha_failed_message
            else -> R.string.login_failed_message
        }
    }

    @StringRes
    private fun getNetworkErrorTitle(errorCode: Int): Int {
        // Unknown codes fall to error_title. ERROR_NOTCONNECTED and ERROR_NETWORK_FROM_SERVER
        // share the same texts here and in getNetworkErrorMessage.
        return when (errorCode) {
            ERROR_NOTCONNECTED -> R.string.login_server_network_failed_title
            ERROR_BAD_URL -> R.string.error_title
            ERROR_CRYPTO -> R.string.error_title
            ERROR_LOGGED_OUT -> R.string.logged_out_title
            ERROR_NETWORK_FROM_SERVER -> R.string.login_server_network_failed_title
            ERROR_BAD_RESPONSE -> R.string.error_title
            ERROR_INTERNAL -> R.string.error_title
            ERROR_OFFLINE_MODE -> R.string.offline_title
            ERROR_GENERIC -> R.string.error_title
            else -> R.string.error_title
        }
    }

    @StringRes
    private fun getNetworkErrorMessage(errorCode: Int): Int {
        return when (errorCode) {
            ERROR_NOTCONNECTED -> R.string.login_server_network_failed_message
            ERROR_BAD_URL -> R.string.error_bad_url
            ERROR_CRYPTO -> R.string.error_crypto
            ERROR_LOGGED_OUT -> R.string.logged_out_message
            ERROR_NETWORK_FROM_SERVER -> R.string.login_server_network_failed_message
            ERROR_BAD_RESPONSE -> R.string.error_bad_response
            ERROR_INTERNAL -> R.string.error_internal
            ERROR_OFFLINE_MODE -> R.string.offline_message
            ERROR_GENERIC -> R.string.error_message
            else -> R.string.error_message
        }
    }

    /**
     * Determines if the user is already logged in
     *
     * @return True if the user has previously logged in, false otherwise
     */
    override fun hasRefreshToken(): Boolean {
        // An empty stored value counts as no token, and any non-empty string counts as logged in.
        return storage.getStringValue(Storage.REFRESH_TOKEN_KEY).isNotEmpty()
    }

    /**
     * Attempts to log in the user with the given credentials
     *
     * @param username The user's username
     * @param password The user's password
     * @return Single of LoginEvent
     */
    override fun login(username: String, password: String): Single<LoginEvent> {
        val usernameTrimmed = username.trim { it <= ' ' }

        // The username is checked first, so when both fields are invalid only the username error
        // is returned. These early results bypass scheduleResult, so no network call is made and
        // no push token is sent.
        if (validationUtil.isValidEmail(usernameTrimmed).not()) {
            return Single.just(
                LoginFailureEvent(
                    title = R.string.login_invalid_username_title,
                    message = R.string.login_invalid_username_message
                )
            )
        }

        if (validationUtil.isValidPassword(password).not()) {
            return Single.just(
                LoginFailureEvent(
                    title = R.string.login_invalid_password_title,
                    message = R.string.login_invalid_password_message
                )
            )
        }

        // The reCAPTCHA token is fetched on coroutineContext before the network login. Only a
        // successful Result is turned into headers; a failed token ends as a reCAPTCHA failure.
        return scheduleResult(
            rxSingle(coroutineContext) {
                // Any failure while fetching the token is passed on as a failed Result
                try {
                    recaptchaExecutor.executeAction(RecaptchaAction.LOGIN)
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            }
                .flatMap { result ->
                    result.map { recaptcha ->
                        return@map recaptchaHeaderFactory.createHeaders(recaptcha)
                    }.fold({ network.login(usernameTrimmed, password, it) }, { Single.just(RecaptchaTokenResponse(null)) })
                }
        )
    }

    /**
     * Logs out the current user
     */
    override fun logout(context: Context) {
        // Runs in this order: push token removal, username cleared, network logout, login screen.
        // The username is overwritten with an empty string rather than removed.
        pushTokenModel.deletePushNotificationToken()
        storage.storeStringValue(Storage.USERNAME_KEY, "")
        network.logout()
        showLogin(context)
    }

    override fun refresh(): Single<LoginEvent> {
        // A successful refresh also goes through wrapUp, so it sends the push token when no EULA
        // or password change is pending.
        return scheduleResult(network.refresh())
    }

    /**
     * Launches the login activity from the given context
     *
     * @param context The context to use to launch the login activity
     */
    override fun showLogin(context: Context) {
        LoginActivity.launchLoginActivity(context)
    }
}
