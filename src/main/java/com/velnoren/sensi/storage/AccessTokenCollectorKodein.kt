/*
 * Receives access token updates and writes each one to Storage under the access token key,
 * replacing any previous value.
 */
package com.velnoren.sensi.storage

import com.common.Storage
import com.velnoren.shared.realtime.infrastructure.AccessTokenCollector

class AccessTokenCollectorKodein(private val storage: Storage) : AccessTokenCollector {
    override fun updateAccessToken(accessToken: String) {
        storage.storeStringValue(Storage.ACCESS_TOKEN_KEY, accessToken)
    }
}
