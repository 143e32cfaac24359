/*
 * Passes each cached access token to an AccessTokenCollector on a background coroutine, so callers
 * never wait on the collector. Tokens go through a shared flow that replays one value, so a token
 * cached before collection starts still arrives.
 */
package com.velnoren.shared.realtime.infrastructure

import com.velnoren.shared.ioDispatcher
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AccessTokenCache(
    collector: AccessTokenCollector,
    dispatcher: CoroutineContext = ioDispatcher
) {
    private val job = SupervisorJob()
    private val scope = CoroutineScope(dispatcher + job)

    /**
     * With one replay slot and DROP_OLDEST, a slow collector sees only the newest pending token.
     */
    internal val refreshTokenFlow =
        MutableSharedFlow<String>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    init {
        scope.launch {
            refreshTokenFlow.collect { token -> collector.updateAccessToken(token) }
        }
    }

    internal fun cacheAccessToken(accessToken: String) {
        // tryEmit never suspends: the flow keeps the latest token for the collector and drops
        // older ones.
        refreshTokenFlow.tryEmit(accessToken)
    }
}
