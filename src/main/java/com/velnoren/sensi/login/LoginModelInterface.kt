/*
 * Declares the login operations LoginModel implements, with login and refresh results delivered as
 * a Single of LoginEvent.
 */
package com.velnoren.sensi.login

import android.content.Context
import io.reactivex.Single

interface LoginModelInterface {
    fun hasRefreshToken(): Boolean
    fun login(username: String, password: String): Single<LoginEvent>
    fun logout(context: Context)
    fun refresh(): Single<LoginEvent>
    fun showLogin(context: Context)
}
