/*
 * Requests focus for the current year's requester when run as a coroutine block; the scope goes
 * unused.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class YearFocusRequestLambda(
    private val currentYearFocusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        currentYearFocusRequester.requestFocus()
    }
}
