/*
 * Two-value state: an intended event is FULFILLED or UNFULFILLED.
 */
package com.velnoren.sensi.api.events

enum class IntendedEventState {
    FULFILLED,
    UNFULFILLED,
}
