/*
 * Keeps an interceptor in Compose mutable state and starts text input sessions by passing the
 * owner, the parent holder and the session block to a, which never returns normally.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.PlatformTextInputInterceptor
import androidx.compose.ui.platform.PlatformTextInputSessionScope
import androidx.compose.ui.platform.a

class TextInputSessionHolder(
    interceptor: PlatformTextInputInterceptor,
    private val parent: TextInputSessionHolder?
) {
    private val interceptorState = mutableStateOf(interceptor)

    suspend fun textInputSession(
        owner: Owner,
        session: suspend PlatformTextInputSessionScope.() -> Nothing
    ): Nothing = a(
        owner,
        parent,
        { session() }
    )
}
