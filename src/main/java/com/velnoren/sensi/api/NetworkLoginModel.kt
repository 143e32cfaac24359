package com.velnoren.sensi.api

import com.common.Storage
import com.velnoren.sensi.api.accounts.PreferencesService
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class NetworkLoginModel(
    private val storage: Storage,
    private val authenticationService: AuthenticationService,
    private val preferencesService: PreferencesService,
    private val scheduler: Scheduler = Schedulers.io()
) {
    private fun handleAuthentication(
            singleObservable: Single<AuthenticationState>,
            username: String?,
            deviceId: String
    ): Single<AuthenticationState> {
        return singleObservable.subscribeOn(scheduler)
                .map { state ->
                    when (state) {
                        is AuthenticationState.Connected -> {
                            // A refresh passes no username, so the stored username is overwritten
                            // with an empty string.
                            storage.storeStringValue("username", username ?: "")
                            storage.storeStringValue("access_token", state.accessToken)
                            storage.storeStringValue("refresh_token", state.refreshToken)
                        }
                    }
                    state
                }.flatMap {
                    when (it) {
                        is AuthenticationState.Connected -> {
                            // Preferences are fetched and saved before the Connected state is
                            // emitted. The saved result is discarded, and the original state is
                            // passed on.
                            preferencesService.getPreferencesSingle(deviceId)
                                    .map { preferences ->
                                        preferences.save(storage)
                                    }
                                    .ignoreElement()
                                    .toSingle { it }
                        }
                        else -> {
                            Single.just(it)
                        }
                    }
                }.onErrorReturn {
                    // Any upstream error, including a failed preferences fetch, becomes
                    // AuthFailed, so this Single never errors. Tokens may already be stored by
                    // then.
                    AuthenticationState.AuthFailed(reason = it.message)
                }
    }

    fun login(username: String, password: String, headers: Map<String, String>): Single<AuthenticationState> {
        // The same device id goes to authentication and to the preferences request.
        return storage.getOrGenerateString("device_id").let {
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
        // A missing or empty refresh token returns LoginRequired without any service call.
        return storage.getStringValue("refresh_token")
                ?.takeIf { it.isNotEmpty() }
                ?.let { refreshToken ->
                    storage.getOrGenerateString("device_id").let {
                        handleAuthentication(authenticationService.refreshSingle(refreshToken,
                                it
                        ), null, it)
                    }
                }
                ?: Single.just(AuthenticationState.LoginRequired())
    }
}
