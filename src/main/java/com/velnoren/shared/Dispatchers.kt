/*
 * Exposes the IO and main-thread dispatchers as plain coroutine contexts.
 */
package com.velnoren.shared

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

val ioDispatcher: CoroutineContext
    get() = Dispatchers.IO

val uiDispatcher: CoroutineContext
    get() = Dispatchers.Main
