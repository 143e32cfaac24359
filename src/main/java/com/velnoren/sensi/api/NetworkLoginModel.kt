/*
 * Turns login and token-refresh requests into AuthenticationState results. Login and refresh both
 * get the device id, send their auth call, and pass its Single to handleAuthentication.
 * handleAuthentication stores the returned tokens, then fetches and stores the account preferences
 * before it emits Successful. Refresh calls the server only when a non-empty refresh token is
 * stored; otherwise it yields LoginRequired at once. The auth request runs on the given scheduler,
 * which is the io scheduler by default.
 */
package com.velnoren.sensi.api

import com.common.Storage
import com.velnoren.sensi.api.accounts.PreferencesService
import com.velnoren.shared.restclient.infrastructure.AuthResponse
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class NetworkLoginModel(
    internal val storage: Storage,
    private val authenticationService: AuthenticationService,
    private val preferencesService: PreferencesService,
    private val scheduler: Scheduler = Schedulers.io()
) {
    /**
     * Login and refresh both call this; username is null for a refresh, and deviceId is passed on
     * to the preferences request.
     */
    private fun handleAuthentication(
            singleObservable: Single<Response<AuthResponse>>,
            username: String?,
            deviceId: String
    ): Single<AuthenticationState> {
        // The auth request is subscribed on the injected scheduler, which is io by default.
        return singleObservable.subscribeOn(scheduler)
                .map { response ->
                    // A token reply is Authenticated; a failed one maps its status code (400
                    // MalformedPayload, 401 InvalidCredentials, anything else ServerError).
                    val auth = response.body()
                    // A 2xx reply with an empty body is also treated as a failure and goes to
                    // toAuthenticationState with its code.
                    if (response.isSuccessful && auth != null) {
                        // A refresh passes no username and keeps the stored one.
                        username?.let { storage.storeStringValue(Storage.USERNAME_KEY, it) }
                        // Both tokens are written before preferences are requested, so
                        // Network.reconnect can read the access token once Successful arrives.
                        storage.storeStringValue(Storage.ACCESS_TOKEN_KEY, auth.accessToken)
                        storage.storeStringValue(Storage.REFRESH_TOKEN_KEY, auth.refreshToken)
                        AuthenticationState.Authenticated()
                    } else response.code().toAuthenticationState()
                }.flatMap {
                    // Only Authenticated leads to the preferences call; every failure state is
                    // passed on as it is.
                    when (it) {
                        is AuthenticationState.Authenticated -> {
                            // Preferences are fetched and saved before the Successful state,
                            // which carries the account's flags, is emitted.
                            preferencesService.getPreferences(deviceId)
                                    .map { preferences ->
                                        storage.storeBooleanValue("alert_opt_in_key", preferences.emailNotifications.alerts)
                                        storage.storeBooleanValue("offers_opt_in_key", preferences.emailNotifications.offers)
                                        // Code that reads these values must use the same literal
                                        // keys.
                                        storage.storeStringValue("fist_name_key", preferences.firstName)
                                        storage.storeStringValue("last_name_key", preferences.lastName)
                                        storage.storeStringValue("phone_number_key", preferences.phoneNumber)
                                        AuthenticationState.Successful(preferences.eulaAccepted, preferences.userId, preferences.passwordReset)
                                    }
                        }
                        else -> {
                            Single.just(it)
                        }
                    }
                }.onErrorReturn {
                    // Any upstream error, including a failed preferences fetch, becomes
                    // ServerError, so this Single never errors. Tokens may already be stored by
                    // then.
                    AuthenticationState.ServerError()
                }
    }

    fun login(username: String, password: String, headers: Map<String, String>): Single<AuthenticationState> {
        // The device id from getOrGenerateString is used for both the auth request and the
        // preferences call.
        return storage.getOrGenerateString(Storage.DEVICE_ID_KEY).let {
            handleAuthentication(
                    singleObservable = authenticationService.authenticate(
                            username, password,
                            it,
                            headers
                    ),
                    username = username,
                    deviceId = it
            )
        }
    }

    fun refresh(): Single<AuthenticationState> {
        // A missing refresh token, or the empty one that Network.logout stores, skips the server
        // and returns LoginRequired.
        return storage.getStringValue(Storage.REFRESH_TOKEN_KEY)
                ?.takeIf { it.isNotEmpty() }
                ?.let { refreshToken ->
                    storage.getOrGenerateString(Storage.DEVICE_ID_KEY).let {
                        handleAuthentication(authenticationService.refreshSingle(refreshToken,
                                it
                        ), null, it)
                    }
                }
                ?: Single.just(AuthenticationState.LoginRequired())
    }
}
