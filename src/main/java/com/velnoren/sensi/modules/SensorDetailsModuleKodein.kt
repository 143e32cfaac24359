/*
 * Builds a SensorsApi and a SensorSummaryApi against the cloud base URL for SensorDetailsModule.
 * Each client gets its own TokenRefresher and RefreshParams, but both share the one
 * AccessTokenCache passed in.
 */
package com.velnoren.sensi.modules

import com.common.Storage
import com.velnoren.sensi.kodein.modules.CloudUrls
import com.velnoren.shared.modules.SensorDetailsModule
import com.velnoren.shared.realtime.infrastructure.AccessTokenCache
import com.velnoren.shared.restclient.apis.SensorSummaryApi
import com.velnoren.shared.restclient.apis.SensorsApi
import com.velnoren.shared.restclient.infrastructure.TokenRefresher

class SensorDetailsModuleKodein(storage: Storage, cache: AccessTokenCache) : SensorDetailsModule {
    override val sensorsApi =
        SensorsApi(
            CloudUrls.base,
            TokenRefresher(CreateRefreshParams.createRefreshParams(storage), cache)
        ).apply { setBearerToken(storage.getStringValue(Storage.ACCESS_TOKEN_KEY)) }

    /**
     * Like sensorsApi, this client takes its bearer token from storage at construction, so both
     * clients start with the same access token.
     */
    override val summaryApi =
        SensorSummaryApi(
            CloudUrls.base,
            TokenRefresher(CreateRefreshParams.createRefreshParams(storage), cache)
        ).apply { setBearerToken(storage.getStringValue(Storage.ACCESS_TOKEN_KEY)) }
}
