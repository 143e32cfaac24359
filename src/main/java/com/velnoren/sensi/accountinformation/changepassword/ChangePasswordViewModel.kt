/*
 * Runs a password change and then a fresh login with the new password as one Rx Single, and passes
 * logout through to the login model.
 */
package com.velnoren.sensi.accountinformation.changepassword

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import com.common.Storage
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.accounts.ChangePassword
import com.velnoren.sensi.api.accounts.IAccountService
import com.velnoren.sensi.login.LoginModelInterface
import com.velnoren.sensi.login.LoginFailureEvent
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.kodein.di.instance

/**
 * Each dependency defaults to an instance provided by the application, or to the IO scheduler, and
 * any of them can be passed in instead.
 */
@StabilityInferred(parameters = 0)
class ChangePasswordViewModel(
    private val accountService: IAccountService = SensiApplication.instance<IAccountService>(),
    private val loginModel: LoginModelInterface = SensiApplication.instance<LoginModelInterface>(),
    private val storage: Storage = SensiApplication.instance<Storage>(),
    private val scheduler: Scheduler = Schedulers.io()
) : ViewModel() {

    @StabilityInferred(parameters = 0)
    class ChangePasswordFailed : Throwable("Failed to change password")

    @StabilityInferred(parameters = 0)
    class LoginFailed : Throwable("Failed to login with new password")

    fun changePassword(currentPassword: String, newPassword: String): Single<Unit> {
        /**
         * The request runs on scheduler. An unsuccessful response throws ChangePasswordFailed;
         * otherwise the stored username and the new password are used to log in, and a
         * LoginFailureEvent throws LoginFailed. Both errors reach the subscriber's error path, and
         * success emits Unit.
         */
        return accountService.changePassword(ChangePassword(newPassword, currentPassword))
            .subscribeOn(scheduler)
            .map { if (!it.isSuccessful) throw ChangePasswordFailed() }
            .flatMap { _ -> loginModel.login(storage.getStringValue(Storage.USERNAME_KEY), newPassword).map { if (it is LoginFailureEvent) throw LoginFailed() } }
    }

    fun logOut(context: Context) {
        loginModel.logout(context)
    }
}
