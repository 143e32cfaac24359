/*
 * Assembles a Network. It resolves the HTTP client and preferences service from the Kodein
 * container, builds an AuthenticationService against the login URL, and wraps that service in a
 * NetworkLoginModel.
 */
package com.velnoren.sensi.api

import com.common.Storage
import com.velnoren.sensi.api.accounts.PreferencesService

import okhttp3.OkHttpClient

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

class NetworkBuilder(
    val storage: Storage,
    private val loginUrl: String,
    override val kodein: Kodein,
    val builder: RetrofitBuilder = RetrofitBuilder(),
    private val socketIo: SocketIoDelegate
) : KodeinAware {
    /**
     * Resolved lazily on first access, so the container must bind these types before build() is
     * called.
     */
    private val okHttpClient: OkHttpClient by instance()
    private val preferencesService: PreferencesService by instance()

    fun build(): Network {
        val service = builder.build(
            loginUrl, AuthenticationService::class.java, okHttpClient
        )
        return Network(
            storage, socketIo,
            NetworkLoginModel(storage, service, preferencesService), kodein
        )
    }
}
