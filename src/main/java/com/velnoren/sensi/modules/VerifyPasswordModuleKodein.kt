/*
 * Builds the VerifyPasswordApi for VerifyPasswordModule against the cloud base URL, starting with
 * the stored access token. It also exposes the given coroutine context.
 */
package com.velnoren.sensi.modules

import com.common.Storage
import com.velnoren.sensi.kodein.modules.CloudUrls
import com.velnoren.shared.modules.VerifyPasswordModule
import com.velnoren.shared.realtime.infrastructure.AccessTokenCache
import com.velnoren.shared.restclient.apis.VerifyPasswordApi
import com.velnoren.shared.restclient.infrastructure.TokenRefresher
import io.ktor.client.plugins.auth.Auth
import kotlin.coroutines.CoroutineContext

class VerifyPasswordModuleKodein(storage: Storage, cache: AccessTokenCache, override val coroutineContext: CoroutineContext) : VerifyPasswordModule {
    override val verifyPasswordApi =
        VerifyPasswordApi(
            CloudUrls.base,
            TokenRefresher(
                CreateRefreshParams.createRefreshParams(storage),
                cache,
                Auth
            )
        ).apply {
            setBearerToken(storage.getStringValue(Storage.ACCESS_TOKEN_KEY))
        }
}
