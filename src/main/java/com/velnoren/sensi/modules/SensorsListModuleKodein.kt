/*
 * Implements SensorsListModule by building a SensorSummaryApi and a ControlGroupsApi against the
 * cloud base URL. It passes the given coroutine context and aggregate calculator straight through.
 * Each client gets its own TokenRefresher over the shared AccessTokenCache and starts with the
 * access token stored at construction.
 */
package com.velnoren.sensi.modules

import com.common.Storage
import com.velnoren.sensi.kodein.modules.CloudUrls
import com.velnoren.shared.modules.SensorsListModule
import com.velnoren.shared.realtime.infrastructure.AccessTokenCache
import com.velnoren.shared.restclient.apis.ControlGroupsApi
import com.velnoren.shared.restclient.apis.SensorSummaryApi
import com.velnoren.shared.restclient.infrastructure.TokenRefresher
import com.velnoren.shared.sensors.SensorAggregateCalculatorInterface
import kotlin.coroutines.CoroutineContext

/**
 * coroutineContext and aggregateCalculator are kept as properties. storage and cache are used only
 * by the initializers below and are not retained.
 */
class SensorsListModuleKodein(
    storage: Storage,
    cache: AccessTokenCache, override val coroutineContext: CoroutineContext, override val aggregateCalculator: SensorAggregateCalculatorInterface
) : SensorsListModule {
    override val summaryApi =
        SensorSummaryApi(
            CloudUrls.base,
            TokenRefresher(CreateRefreshParams.createRefreshParams(storage), cache)
        ).apply { setBearerToken(storage.getStringValue(Storage.ACCESS_TOKEN_KEY)) }

    override val groupsApi =
        ControlGroupsApi(
            CloudUrls.base,
            TokenRefresher(CreateRefreshParams.createRefreshParams(storage), cache)
        ).apply { setBearerToken(storage.getStringValue(Storage.ACCESS_TOKEN_KEY)) }
}
