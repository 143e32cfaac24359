/*
 * A press calls onClick at once, waits 500 ms, then calls it every 100 ms until the pointer lifts
 * or is cancelled. A 750 ms hold, for example, gives calls at 0, 500, 600 and 700 ms.
 */
package com.velnoren.sensi.util.compose

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Calls [onClick] on press, then again and again while the press is held. Does nothing when not
 * [enabled].
 */
fun Modifier.repeatingClickable(enabled: Boolean, onClick: () -> Unit): Modifier = composed {
    // Lets the running loop call the newest onClick without restarting pointerInput.
    val currentOnClick by rememberUpdatedState(onClick)
    // Keyed on enabled, so toggling it restarts the handler.
    pointerInput(enabled) {
        if (!enabled) return@pointerInput
        coroutineScope {
            awaitEachGesture {
                // The Initial pass with requireUnconsumed false catches the press even when a
                // child consumes it.
                awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                val repeat = launch {
                    currentOnClick()
                    delay(500)
                    while (true) {
                        currentOnClick()
                        delay(100)
                    }
                }
                // Lifting or cancelling stops the repeat loop.
                waitForUpOrCancellation(PointerEventPass.Initial)
                repeat.cancel()
            }
        }
    }
}
