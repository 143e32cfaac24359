/*
 * Runs a login in two stages: the login model validates and stores the credentials, then, on
 * success, a bound network service performs the server login. That service's login-state stream is
 * turned into success or failure events. Both outcomes go out through two hot subjects, which
 * callers read through the accessor methods on the given scheduler. Logout clears the model and
 * asks the network service to log out over a short-lived binding.
 */
package com.velnoren.sensi.login

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log

import com.velnoren.sensi.NetworkService
import com.velnoren.sensi.R
import com.velnoren.sensi.api.AuthenticationState
import com.velnoren.sensi.connector
import com.velnoren.sensi.util.AppseeWrapper

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class LoginManager @JvmOverloads constructor(
    internal val context: Context,
    val loginModel: LoginModel,
    private val scheduler: Scheduler = AndroidSchedulers.mainThread(),
    val appseeWrapper: AppseeWrapper = AppseeWrapper()
) {

    /**
     * PublishSubjects keep no history, so callers must subscribe before calling login or they miss
     * the result.
     */
    internal val successObservable: Subject<LoginSuccessEvent> = PublishSubject.create<LoginSuccessEvent>()
    internal val errorObservable: Subject<LoginFailureEvent> = PublishSubject.create<LoginFailureEvent>()

    fun login(username : String, password : String) {
        loginModel.setLoginValidationListener(object : LoginModel.ILoginValidation {
            override fun success() {
                // A fresh subject for each validated login receives login states from the network
                // and fans them into the success and error pipelines below.
                val network = PublishSubject.create<AuthenticationState>()

                network
                    .filter { it is AuthenticationState.Successful }
                    .map {
                        val state = it as AuthenticationState.Successful
                        loginModel.storeUserData(username, password, state)

                        Log.d("LoginManager", "setting user_id to ${state.user_id}")
                        state.user_id?.run {
                            appseeWrapper.setUserId(this)
                        }
                        // A missing eulaAccepted counts as accepted: null gives false, and false
                        // gives true.
                        val mustConfirmEula: Boolean = !(state.eulaAccepted ?: true)
                        val needsPasswordReset = state.password_reset ?: false
                        LoginSuccessEvent(
                            mustConfirmEula,
                            needsPasswordReset
                        )
                    }
                    .subscribe(successObservable)

                network
                    .filter { it !is AuthenticationState.Successful }
                    .map {
                        // Only bad credentials get the login-failed texts; every other
                        // non-successful state is reported as a server error.
                        if (it is AuthenticationState.InvalidCredentials) {
                            LoginFailureEvent(
                                R.string.login_failed_title,
                                R.string.login_failed_message
                            )
                        } else {
                            LoginFailureEvent(
                                R.string.sensi_error_server_error_title,
                                R.string.sensi_error_server_error_text
                            )
                        }
                    }
                    .subscribe(errorObservable)
                // Holds the value connector returns so the binding can be released once a login
                // state arrives.
                var serviceConnection: ServiceConnection? = null
                connector(
                    context,
                    false,
                    ready = {
                        it.getNetwork().getLoginStateObservable().subscribe(network)
                        it.getNetwork().login(username, password)
                    }
                ).apply { serviceConnection = this }
                // The first state of any kind unbinds the service, and nulling the field turns
                // later states into no-ops.
                network.subscribe {
                    serviceConnection?.apply {
                        context.unbindService(this)
                        serviceConnection = null
                    }
                }
            }

            // A validation failure in the model goes straight to the error stream without
            // contacting the network.
            override fun error(title: String?, message: String?) {
                errorObservable.onNext(LoginFailureEvent(title, message))
            }
        })
        // The listener is registered before the model gets the credentials and login() is invoked.
        loginModel.setPassword(password)
        loginModel.setUsername(username)
        loginModel.login()
    }

    /**
     * observeOn delivers the events on the scheduler, which by default is the Android main thread.
     */
    fun loginSuccessObservable(): Observable<LoginSuccessEvent> = successObservable.observeOn(scheduler)

    fun loginFailureObservable(): Observable<LoginFailureEvent> = errorObservable.observeOn(scheduler)

    fun logout() {
        loginModel.logout()

        // BIND_AUTO_CREATE starts the service if needed, and the connection unbinds itself right
        // after issuing the network logout.
        context.bindService(Intent(context, NetworkService::class.java), object: ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                (service as NetworkService.NetworkServiceBinder).getService().getNetwork().logout()
                context.unbindService(this)
            }

            override fun onServiceDisconnected(name: ComponentName) { }
        }, Context.BIND_AUTO_CREATE)
    }

}
