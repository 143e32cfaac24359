/*
 * Passes service creation through to the wrapped Retrofit instance.
 */
package com.velnoren.sensi.api

import retrofit2.Retrofit

class RetrofitWrapper(val retrofit: Retrofit) {

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
