/*
 * Suspends for the result of e.busyReceive() and returns it as a mouse wheel scroll result.
 */
package unnamed

import androidx.compose.foundation.gestures.MouseWheelScrollingLogic

internal suspend fun MouseWheelScrollingLogic.receiveMouseWheelScroll(): MouseWheelScrollResult =
    e.busyReceive()
