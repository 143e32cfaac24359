/*
 * Builds a DeleteAccountApi for DeleteAccountModule. It points at the cloud base URL and uses a
 * TokenRefresher made from the stored refresh parameters and the shared access-token cache.
 */
package com.velnoren.sensi.modules

import com.common.Storage
import com.velnoren.sensi.kodein.modules.CloudUrls
import com.velnoren.shared.modules.DeleteAccountModule
import com.velnoren.shared.realtime.infrastructure.AccessTokenCache
import com.velnoren.shared.restclient.apis.DeleteAccountApi
import com.velnoren.shared.restclient.infrastructure.TokenRefresher

class DeleteAccountModuleKodein(storage: Storage, cache: AccessTokenCache) : DeleteAccountModule {
    override val deleteAccountApi =
        DeleteAccountApi(
            CloudUrls.base,
            TokenRefresher(CreateRefreshParams.createRefreshParams(storage), cache)
        ).apply {
            // The access token is read from storage once, when this module is constructed.
            setBearerToken(storage.getStringValue(Storage.ACCESS_TOKEN_KEY))
        }
}
