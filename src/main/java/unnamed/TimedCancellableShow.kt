/*
 * Runs a show action, applies a 1500 ms timeout unless the state is persistent or the priority is
 * user input, and dismisses afterwards.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.withTimeout

suspend fun TimedCancellableShow(
    state: DismissibleState,
    mutatePriority: MutatePriority,
    cancellableShow: suspend () -> Unit
) {
    try {
        // Persistent or user-triggered shows wait until dismissed; others time out
        if (state.isPersistent || mutatePriority == MutatePriority.UserInput) {
            cancellableShow()
        } else {
            withTimeout(1500) {
                cancellableShow()
            }
        }
    } finally {
        // The finally block also dismisses on a timeout or cancellation, except under
        // PreventUserInput.
        if (mutatePriority != MutatePriority.PreventUserInput) {
            state.dismiss()
        }
    }
}
