package com.velnoren.sensi.kodein.modules

import com.common.Storage
import com.velnoren.sensi.modules.CreateRefreshParams
import com.velnoren.shared.restclient.apis.ConnectedAccessoriesApi
import com.velnoren.shared.restclient.apis.MobileAccountLinkingApi
import com.velnoren.shared.restclient.apis.GeofenceControlDeviceApi
import com.velnoren.shared.restclient.apis.SensorGroupApi
import com.velnoren.shared.restclient.apis.SensorSummaryApi
import com.velnoren.shared.restclient.infrastructure.ApiClient
import com.velnoren.shared.restclient.infrastructure.TokenRefresher
import org.kodein.di.DI
import org.kodein.di.DirectDIAware
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider

/**
 * The shared (Ktor) REST clients. Each is bound as a provider, so every retrieval builds a new
 * client with the bearer token stored at that moment.
 */
val httpSharedModule = DI.Module("httpSharedModule") {
    bind<GeofenceControlDeviceApi>() with provider {
        // The token refresher is given when the client is built, and the bearer token is set only
        // after the client exists.
        GeofenceControlDeviceApi(CloudUrls.base, createTokenRefresher(this)).also { setApiClientBearerToken(this, it) }
    }
    bind<ConnectedAccessoriesApi>() with provider {
        ConnectedAccessoriesApi(CloudUrls.base, createTokenRefresher(this)).also { setApiClientBearerToken(this, it) }
    }
    bind<MobileAccountLinkingApi>() with provider {
        MobileAccountLinkingApi(CloudUrls.base, createTokenRefresher(this)).also { setApiClientBearerToken(this, it) }
    }
    bind<SensorSummaryApi>() with provider {
        SensorSummaryApi(CloudUrls.base, createTokenRefresher(this)).also { setApiClientBearerToken(this, it) }
    }
    bind<SensorGroupApi>() with provider {
        SensorGroupApi(CloudUrls.base, createTokenRefresher(this)).also { setApiClientBearerToken(this, it) }
    }
}

/** A refresher with the stored refresh credentials and the shared access-token cache. */
fun createTokenRefresher(di: DirectDIAware): TokenRefresher =
    TokenRefresher(CreateRefreshParams.createRefreshParams(di.instance()), di.instance())

/** Gives [api] the access token stored now. */
fun setApiClientBearerToken(di: DirectDIAware, api: ApiClient) {
    api.setBearerToken(di.instance<Storage>().getStringValue(Storage.ACCESS_TOKEN_KEY))
}
