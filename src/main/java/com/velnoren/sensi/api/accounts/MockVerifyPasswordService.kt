/*
 * Answers every password check with an immediate successful empty response, without making any
 * network call.
 */
package com.velnoren.sensi.api.accounts

import io.reactivex.Single
import kotlin.Unit
import retrofit2.Response

class MockVerifyPasswordService: VerifyPasswordService {
    override fun verifyPassword(password: String) = Single.just(Response.success(Unit))
}
