/*
 * Declares account update calls, each returning an RxJava Single of a Retrofit Response with no
 * parsed body.
 */
package com.velnoren.sensi.api.accounts

import io.reactivex.Single
import retrofit2.Response

interface IAccountService
{
	fun updateEmail(value: String): Single<Response<Void>>

	fun updatePersonalInfo(personalInfo: PersonalInfo): Single<Response<Void>>

	fun changePassword(changePassword: ChangePassword): Single<Response<Void>>

}
