/*
 * Wraps a named event, the element type of the click flow in AppBarInfo.
 */
package com.velnoren.sensi.util.compose.navigation

class ClickEvent (
    val eventName: String,
)
