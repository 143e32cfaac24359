/*
 * Sends log lines to Napier under an "@@"-prefixed tag and relays analytics events to an observer.
 * Each event call launches an emit on a shared IO-dispatcher scope. initLogger installs the
 * antilog and starts a collector that hands each event to a FirebaseEventForwarder wrapping the
 * observer, so it must run before events are sent.
 */
package com.velnoren.shared.util

import com.velnoren.shared.ioDispatcher
import io.github.aakira.napier.Napier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object SharedLogger {

    data class FirebaseEvent(
        val eventName: String,
        val properties: Map<String, Any>? = null
    )

    /**
     * SupervisorJob keeps one failed launch, such as a throwing collector, from cancelling the
     * scope and every later emit.
     */
    private val job = SupervisorJob()

    private val scope = CoroutineScope(ioDispatcher + job)

    // Events emitted here are forwarded to the observer registered in initLogger.
    private val eventFlow = MutableSharedFlow<FirebaseEvent>()

    fun firebaseEvent(eventName: String) {
        /**
         * The default shared flow has no replay or buffer, so an event emitted before any
         * collector exists is dropped.
         */
        scope.launch {
            eventFlow.emit(FirebaseEvent(eventName))
        }
    }

    fun firebaseEvent(eventName: String, properties: Map<String, Any>) {
        scope.launch {
            eventFlow.emit(FirebaseEvent(eventName, properties))
        }
    }

    fun verbose(message: String) {
        Napier.v(message, null, "@@")
    }

    fun debug(message: String) {
        Napier.d(message, null, "@@")
    }

    fun info(message: String) {
        Napier.i(message, null, "@@")
    }

    fun error(message: String, throwable: Throwable? = null) {
        Napier.e(message, throwable, "@@")
    }

    fun verbose(tag: String, message: String, throwable: Throwable? = null) {
        Napier.v(message, throwable, "@@ $tag")
    }

    fun debug(tag: String, message: String, throwable: Throwable? = null) {
        Napier.d(message, throwable, "@@ $tag")
    }

    fun error(tag: String, message: String, throwable: Throwable? = null) {
        Napier.e(message, throwable, "@@ $tag")
    }

    fun initLogger(
        antiLog: CustomAntilog,
        eventCollector: SharedFirebaseEventObserver
    ) {
        Napier.base(antiLog)
        // Each call starts another collector, so calling it twice forwards every event twice.
        scope.launch {
            eventFlow.collect(
                FirebaseEventForwarder(
                    eventCollector
                )
            )
        }
    }
}
