/*
 * Keeps the server's record of this device's push token in step with Firebase.
 * sendPushNotificationToken asks the token source only when Google Play services are available. It
 * then either uploads a new token or, if no usable token came back, deletes the stored one. The
 * last token the server accepted is kept in CurrentUserPrefs and compared against, to skip repeat
 * uploads. Requests subscribe on the given scheduler, io by default, and a failed request leaves
 * the stored token unchanged.
 */
package com.velnoren.sensi.notifications

import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.accounts.PushTokenBody
import com.velnoren.sensi.api.accounts.PushTokenService
import com.velnoren.sensi.util.CurrentUserPrefs
import com.velnoren.sensi.util.wrappers.GoogleApiWrapper
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.kodein.di.instance
import unnamed.directDI

class PushTokenModel(
    private val currentUserPrefs: CurrentUserPrefs = SensiApplication.directDI().instance(),
    private val pushTokenService: PushTokenService = SensiApplication.directDI().instance(),
    private val firebase: PushTokenSource = SensiApplication.directDI().instance(),
    private val scheduler: Scheduler = Schedulers.io(),
    private val googleApiAvailability: GoogleApiWrapper = SensiApplication.directDI().instance()
) {

    fun sendPushNotificationToken() {
        if (googleApiAvailability.isGooglePlayServicesAvailable()) {
            // A failed task is treated the same as an empty token, which leads to deletion.
            firebase.token
                .addOnCompleteListener { sendNewPushToken(if (it.isSuccessful) it.result else null) }
        }
    }

    private fun sendNewPushToken(token: String?) {
        val pushToken = token?.takeIf { it.isNotEmpty() }
        when {
            pushToken == null -> deletePushNotificationToken()
            // An equal token needs no request; with nothing stored yet, any non-empty token
            // differs and is sent.
            pushToken != currentUserPrefs.pushToken -> {
                val deviceId = currentUserPrefs.deviceId
                val requestBody =
                    PushTokenBody(pushToken, "com.asynchrony.emerson.sensi")

                // The stored token changes only after the server accepts it, so after a failed
                // upload the next call finds a difference and sends it again.
                pushTokenService
                    .updatePushToken(deviceId, requestBody)
                    .subscribeOn(scheduler)
                    .subscribe(
                        { currentUserPrefs.pushToken = pushToken },
                        {}
                    )
            }
        }
    }

    fun deletePushNotificationToken() {
        // An empty or missing stored token means nothing is registered, so no request is made.
        val oldPushToken = currentUserPrefs.pushToken?.takeIf { it.isNotEmpty() }
        oldPushToken?.let { token ->
            var pushTokenDisposable: Disposable? = null
            val deviceId = currentUserPrefs.deviceId
            val requestBody =
                PushTokenBody(token, "com.asynchrony.emerson.sensi")

            // Success stores an empty string rather than null; the takeIf above treats both the
            // same way.
            pushTokenDisposable = pushTokenService
                .deletePushToken(deviceId, requestBody)
                .subscribeOn(scheduler)
                // Release the subscription once the request has finished
                .doFinally { pushTokenDisposable?.dispose() }
                .subscribe(
                    { currentUserPrefs.pushToken = "" },
                    { }
                )
        }
    }
}
