/*
 * Intercepts each request to start a platform text input method and never passes it to the next
 * handler, suspending until cancelled, so no input session is started here.
 */
package unnamed

import androidx.compose.ui.platform.PlatformTextInputInterceptor
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSession
import kotlinx.coroutines.awaitCancellation

internal object TextInputInterceptor : PlatformTextInputInterceptor {
    override suspend fun interceptStartInputMethod(
        request: PlatformTextInputMethodRequest,
        nextHandler: PlatformTextInputSession
    ): Nothing {
        awaitCancellation()
    }
}
