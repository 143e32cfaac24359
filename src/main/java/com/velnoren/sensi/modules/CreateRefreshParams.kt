/*
 * Builds the RefreshParams used for token refresh. They hold a token URL with the stored device
 * id, the stored refresh token, a platform string and a fixed fourth value. Storage is read on
 * each call.
 */
package com.velnoren.sensi.modules

import com.common.Storage
import com.velnoren.sensi.kodein.modules.CloudUrls
import com.velnoren.shared.restclient.infrastructure.RefreshParams

class CreateRefreshParams {
    companion object {
        fun createRefreshParams(storage: Storage) = RefreshParams(
            "${CloudUrls.base}token?device=${storage.getStringValue(Storage.DEVICE_ID_KEY)}",
            storage.getStringValue(Storage.REFRESH_TOKEN_KEY),
            "android",
            "CLIENT_SECRET_PLACEHOLDER"
        )
    }
}
