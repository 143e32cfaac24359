/*
 * Waits the long-press timeout from the current view configuration, then fires the long-press
 * callback and optionally plays long-press haptics. It then marks the press cancelled, cancels the
 * timeout job and clears both job references.
 */
package unnamed

import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalViewConfiguration
import kotlinx.coroutines.delay

internal suspend fun CallbackHolder.longPressTimeout() {
    delay(
        currentValueOf(
            LocalViewConfiguration
        ).longPressTimeoutMillis
    )
    longPressCallback?.invoke()
    if (hapticsEnabled) {
        val hapticFeedback = currentValueOf(LocalHapticFeedback)
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
    }
    pressCancelled = true
    timeoutJob?.cancel()
    timeoutJob = null
    longPressJob = null
}
